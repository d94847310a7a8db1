/*
 * Maps integer codes to card kinds; mapIntToValue scans values() in declaration order, returns the
 * first match and falls back to SEARCH_REPORTER_TYPE.
 */
package com.project.module_home.headlineview.constant;

public enum CardType {
	SEARCH_REPORTER_TYPE(1),
	 QUESTION_YD_TYPE(2),
	 YD_KNOW_TYPE(3),
	INTELLIGENCE_AGENT_TYPE(4),
	SUBSCRIBE_TYPE(5),
    VOLUNTEER_TYPE(6),
    BLIND_DATE_TYPE(7),
	 YD_VOICE_TYPE(8),
    REPORT_TYPE(9),
	TODAY_NEWS_TYPE(10),
	TOPIC_SQUARE_TYPE(11),
    /**
     * These share codes 4 and 9 with earlier constants, so mapIntToValue(4) returns
     * INTELLIGENCE_AGENT_TYPE and mapIntToValue(9) returns REPORT_TYPE.
     */
    INFO_HEADLINE_TYPE(4),
    BOARD_TYPE(9),
	MORE_SERVICE_TYPE(101),
	;


	/**
	 * The constructor argument always replaces this initial 1.
	 */
	private int value=1;
	private CardType(int value){
		this.value =value;
	}

	public static CardType mapIntToValue(final int stateInt) {
		for (CardType value : CardType.values()) {
			if (stateInt == value.getIntValue()) {
				return value;
			}
		}
		return SEARCH_REPORTER_TYPE;
	}
	public static CardType getDefault() {
		return SEARCH_REPORTER_TYPE;
	}
	public int getIntValue() {
		return value;
	}
}
