/*
 * Builds the six junk-category groups for the scanner list on its own single-thread executor and
 * hands them to an IStoreScannerBack, so the callback runs off the UI thread. Group order fixes
 * the indexes that scan results are matched to.
 */
package com.zt.garbage.cleanmaster.applistabout;

import com.zt.garbage.cleanmaster.MyApplication;
import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.interfaces.IStoreScannerBack;
import com.zt.garbage.cleanmaster.memoryclean.JunkType;
import com.zt.garbage.cleanmaster.memoryclean.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StoreScannerBackData {
    private IStoreScannerBack mIStoreScannerBack;
    private ExecutorService mExecutorService;

    public StoreScannerBackData(IStoreScannerBack iStoreScannerBack){
        mIStoreScannerBack = iStoreScannerBack;
        // One executor per instance, so repeated initAdapterData calls run one at a time in
        // submission order.
        mExecutorService = Executors.newSingleThreadExecutor();
    }

    public void initAdapterData(){
        mExecutorService.execute(()->{
            List<MultiItemEntity> list = new ArrayList<>();
            // titleIds and iconIds are paired by index and must keep the same length and order.
            int[] titleIds = {R.string.running_app, R.string.cache_junk, R.string.unuseful_apk, R.string.temp_file, R.string.log, R.string.big_file};
            int[] iconIds = {R.mipmap.laj_runapps, R.mipmap.laj_syscache, R.mipmap.laj_apk, R.mipmap.laj_files, R.mipmap.laj_logs, R.mipmap.laj_bigfiles};
            for (int i = 0; i < titleIds.length; i++) {
                JunkType junkType = new JunkType();
                // Every group starts checked, with an empty size text and its progress indicator
                // shown until a scan fills it.
                junkType.setTitle(MyApplication.getInstance().getString(titleIds[i]))
                        .setCheck(true)
                        .setIconResourceId(iconIds[i])
                        .setTotalSize("")
                        .setProgressVisible(true);
                // cache junk and big files start unchecked
                if (5 == i || 1 == i) {
                    junkType.setCheck(false);
                }
                list.add(junkType);
            }
            // With a null receiver, the built list is dropped.
            if(mIStoreScannerBack!=null){
                mIStoreScannerBack.initListAdapterData(list);
            }
        });
    }


}
