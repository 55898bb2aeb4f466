/*
 * Callback for AppListManager's app query, which receives null when the query fails.
 */
package com.zt.garbage.cleanmaster.applistabout;

import java.util.List;

public interface IAppListBack {
    void appListBack(List<AppListEntity> list);
}
