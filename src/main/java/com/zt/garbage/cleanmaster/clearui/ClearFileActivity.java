/*
 * Shows file paths as a single-column checkable list and deletes the checked ones after a
 * confirmation dialog. Paths come from a WxCleanEntity in the "entity" extra or, when that extra
 * is absent, from the items of a RecentFileBean in the "item" extra. getSelectFile splits lists
 * into checked paths and the unchecked entities kept in tmp. A confirmed delete removes the files,
 * shows only the remainder, asks the media scanner to rescan the removed paths, and posts a
 * "recent_file_clear" event on LiveDataBus. On leaving, back() reports resultCode() only if a
 * delete was confirmed.
 */
package com.zt.garbage.cleanmaster.clearui;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zt.garbage.cleanmaster.MyApplication;
import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.applistabout.BaseActivity;
import com.zt.garbage.cleanmaster.clearui.adapter.ClearFileAdapter;
import com.zt.garbage.cleanmaster.clearui.utils.FileUtils;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileBean;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileBus;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileItemBean;
import com.zt.garbage.cleanmaster.tools.DialogDelete;
import com.zt.garbage.cleanmaster.tools.DialogUtils;
import com.zt.garbage.cleanmaster.tools.LiveDataBus;
import com.zt.garbage.cleanmaster.weixinclean.WxCleanEntity;
import com.zt.garbage.cleanmaster.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ClearFileActivity extends BaseActivity {

    private ImageView allImage, imageViewCheck;
    private TextView textViewDelete;
    private RecyclerView recyclerView;
    private ClearFileAdapter adapter;
    /**
     * Items currently shown. A confirmed delete replaces this list with a new one built from tmp.
     */
    private List<ChildEntity> lists;
    /**
     * Value that resultCode() returns here.
     */
    public static int file_code = 4;
    /**
     * Unchecked entities from the most recent getSelectFile call. The delete callback turns them
     * into the new lists.
     */
    private ArrayList<ChildEntity> tmp = new ArrayList<>();
    /**
     * Whether the last select-all tap checked every item. Each tap flips it.
     */
    private boolean isAll = false;
    /**
     * Becomes true once a delete is confirmed. back() sets a result only when it is true.
     */
    private boolean isLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear_file);

        recyclerView = findViewById(R.id.recyclerView);
        imageViewCheck = findViewById(R.id.imageViewCheck);
        textViewDelete = findViewById(R.id.textViewDelete);
        allImage = findViewById(R.id.imageViewCheck);

        findViewById(R.id.title_back).setOnClickListener(v->back());
        findViewById(R.id.tvAllSelect).setOnClickListener(v->selectAll());
        findViewById(R.id.imageViewCheck).setOnClickListener(v->selectAll());
        textViewDelete.setOnClickListener(v->del());


        lists = new ArrayList<>();

        WxCleanEntity wxCleanEntity = (WxCleanEntity) getIntent().getSerializableExtra("entity");
        // The "entity" extra takes precedence, and "item" is read only when it is absent.
        if (wxCleanEntity == null){
            RecentFileBean mRecentFileBean= (RecentFileBean) getIntent().getSerializableExtra("item");
            try {
                // A missing bean or item list leaves lists empty. An exception part way through
                // the loop is printed and keeps the entries already added.
                if (mRecentFileBean == null || mRecentFileBean.getItems() == null) {

                }else {
                    List<RecentFileItemBean> items= mRecentFileBean.getItems();
                    for (int i = 0; i < items.size(); i++) {
                        ChildEntity childEntity = new ChildEntity();
                        childEntity.setCheck(false);
                        childEntity.setPath(items.get(i).getFilePath());
                        lists.add(childEntity);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            try {
                if (wxCleanEntity == null || wxCleanEntity.getFilePathList() == null) {

                }else {

                    for (int i = 0; i < wxCleanEntity.getFilePathList().size(); i++) {
                        ChildEntity childEntity = new ChildEntity();
                        childEntity.setCheck(false);
                        childEntity.setPath(wxCleanEntity.getFilePathList().get(i));
                        lists.add(childEntity);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }


        adapter = new ClearFileAdapter(lists);
        // One column, so each file takes a full row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        imageViewCheck.setSelected(false);

    }

    /**
     * Returns the paths of checked items in list order and, as a side effect, refills tmp with the
     * unchecked entities. For items A, B, C, D with B and D checked, it returns the paths of B and
     * D and leaves tmp holding A and C.
     */
    public List<String> getSelectFile(List<ChildEntity> connectlist) {
        tmp.clear();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < connectlist.size(); i++) {
            ChildEntity childEntity = connectlist.get(i);
            if (childEntity.isCheck()) {
                list.add(childEntity.getPath());
            } else {
                tmp.add(childEntity);
            }
        }
        return list;
    }


    private void del() {
        // The callback keeps selectList and reads tmp only when the user confirms, so both
        // describe the selection at the moment delete was tapped.
        final List<String> selectList = getSelectFile(lists);
        if (selectList.size() > 0) {
            DialogUtils.show(this, "您选择了" + selectList.size() + "个文件，删除后无法找回！", new DialogDelete.Call() {
                @Override
                public void onDelete() {
                    try {
                        for (int i = 0; i < selectList.size(); i++) {
                            FileUtils.delete(selectList.get(i));
                        }
                        // Shallow copy of the unchecked remainder; the entity objects are shared
                        // with the old list.
                        lists = (List<ChildEntity>) tmp.clone();
                        adapter.setData(lists);
                        // Rescanning the deleted paths lets the media store drop entries for files
                        // that no longer exist. The nulls mean no MIME types and no completion
                        // callback.
                        MediaScannerConnection.scanFile(MyApplication.getInstance(), selectList.toArray(new String[selectList.size()]), null, null);
                        // Notifies observers of the "recent_file_clear" channel. An exception
                        // earlier in this block skips both the rescan and this event.
                        LiveDataBus.getInstance().with("recent_file_clear", RecentFileBus.class).postValue(new RecentFileBus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Set even when a step above threw, so back() still reports a result.
                    isLoad = true;
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            Toast.makeText(ClearFileActivity.this, "您没有选择", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks or unchecks every item depending on isAll, mirrors that state on the check icon, then
     * hands the same list back to the adapter. With an empty list, only the flag and the icon
     * change.
     */
    private void selectAll() {
        if (isAll) {
            for (int i = 0; i < lists.size(); i++) {
                lists.get(i).setCheck(false);
            }
            imageViewCheck.setSelected(false);
        } else {
            for (int i = 0; i < lists.size(); i++) {
                lists.get(i).setCheck(true);
            }
            imageViewCheck.setSelected(true);
        }
        isAll = !isAll;
        adapter.setData(lists);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is routed through back() and consumed, so it reports a confirmed delete the
        // same way the title back button does.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {//按返回键
            back();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void back(){
        if (isLoad){
            // Reached only after a confirmed delete; otherwise finish() runs with no result set.
            setResult(resultCode());
        }
        finish();
    }

    /** The result code a delete is reported with; screens that list other kinds of file override it. */
    protected int resultCode() {
        return file_code;
    }

}
