package com.core.lib_common.callback;

/** The recommendation summary page (its list rows find it through their context). */
public interface RecommendSummaryPage {
}
