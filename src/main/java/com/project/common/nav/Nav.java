package com.project.common.nav;

public class Nav {
}
