/*
 * Binds the generic JSON store to the logical table "channel", with each NavData's id as its row
 * key, so saving a channel whose id is already stored replaces that row.
 */
package com.core.lib_common.db.dao;

import com.core.lib_common.db.BaseDaoHelper;
import com.core.lib_common.db.bean.NavData;

/** The saved navigation channels, by channel id. */
public class ChannelDaoHelper extends BaseDaoHelper<NavData, Long> {

    public ChannelDaoHelper() {
        super("channel", NavData.class);
    }

    @Override
    protected Long keyOf(NavData entity) {
        return entity.getId();
    }
}
