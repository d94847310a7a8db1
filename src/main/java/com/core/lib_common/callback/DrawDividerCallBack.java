package com.core.lib_common.callback;

/** An adapter that says under which rows (adapter positions) no divider is drawn. */
public interface DrawDividerCallBack {
    boolean isGiveUpBottomDivider(int position);

    boolean isNoDividePosition(int position);
}
