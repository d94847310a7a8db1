package com.core.lib_common.location;

import com.core.lib_common.bean.IPLocation;

/** Where the user is by the network address (country, province, city), as the server says. */
public class DataLocation extends IPLocation {
}
