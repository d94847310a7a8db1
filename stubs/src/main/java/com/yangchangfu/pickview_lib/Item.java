// Stand-in for PickView (com.yangchangfu.pickview_lib, not served): one choice.
package com.yangchangfu.pickview_lib;

public class Item {
    public String name;
}
