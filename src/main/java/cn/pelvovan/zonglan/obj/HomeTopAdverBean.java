package cn.pelvovan.zonglan.obj;

/**
 * The advertisement that pops up over the home screen (Main's MainPopAdDialog). Main keeps one, and reads nothing of
 * it yet.
 */
public class HomeTopAdverBean {
}
