package com.project.common.view.easypopupwin;

public class EasyPopup {
}
