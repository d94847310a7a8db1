package backend;

/**
 * An area of the stand-in's endpoints (news, users, ...): a public class in package backend.api with a
 * public no-argument constructor; Backend.start() finds every such class and lets it register its paths.
 */
public interface Api {
    void register(Router router);
}
