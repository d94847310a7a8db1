package cn.torvavel.news.analytics;

/** The kind of object an analytics event is about, sent as its code (se_objectType / EventObjectType). */
public enum ObjectType {
    /** an article or other news content */
    C01("C01"),
    /** a video */
    C90("C90");

    private final String code;

    ObjectType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
