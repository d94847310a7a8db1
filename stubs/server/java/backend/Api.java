package backend;

/**
 * An area of the stand-in's endpoints (news, users, ...): a public class in package backend.api with a
 * public no-argument constructor; Backend.start() finds every such class and lets it register its paths.
 */
public interface Api {
    void register(Router router);

    /** The host whose server this area stands for, when its paths are another server's too; null: any host. */
    default String host() {
        return null;
    }
}
