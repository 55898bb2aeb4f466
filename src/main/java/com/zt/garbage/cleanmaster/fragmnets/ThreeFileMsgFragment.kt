/*
 * Lists file categories with a count for each, read from the media store, and opens a detail
 * activity for the tapped category. onCreate builds the adapter and asks for storage write
 * permission. Each onResume either asks again, with this fragment as the callback, or calls
 * loadBackData, and requestSdCardBack reloads once the request returns. loadBackData runs a
 * background task that queries one content URI per category and then swaps the rows into
 * adapterList on the UI thread. isLoadData is shared between that task and the list's touch
 * listener, so touches are blocked while loading.
 */
package com.zt.garbage.cleanmaster.fragmnets

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zt.garbage.cleanmaster.MyApplication
import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.filemanger.ClassListEntity
import com.zt.garbage.cleanmaster.filemanger.FileManangerUtils
import com.zt.garbage.cleanmaster.filemanger.MainFileItemActivity
import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.FileManangerMainAdapter
import com.zt.garbage.cleanmaster.interfaces.IRecycleItemClick
import com.zt.garbage.cleanmaster.tools.permissrequest.RxPermissionRequest
import com.zt.garbage.cleanmaster.tools.permissrequest.RxPermissionResult

import java.util.concurrent.Executors

class ThreeFileMsgFragment : Fragment(),IRecycleItemClick,RxPermissionResult{
    override fun change() {
       TODO("Not yet implemented")
    }

    override fun requestSdCardBack(isSuccess: Boolean) {
        // This reloads no matter what isSuccess holds.
        loadBackData()
    }

    override fun requestCameraBack(isSuccess : Boolean) {

    }

    private lateinit var mRxPermissionRequest : RxPermissionRequest
    private var rootView: View? = null
    lateinit var  recycleAdapter  : FileManangerMainAdapter
    lateinit var adapterList: MutableList<ClassListEntity>
    private lateinit var filemsg_titlerecycle : RecyclerView
    lateinit var  loading : TextView
    var   fileListIntent : Intent? = null
    var  isLoadData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         adapterList = ArrayList<ClassListEntity>()
         recycleAdapter =  FileManangerMainAdapter(adapterList,this)
        mRxPermissionRequest = RxPermissionRequest(activity)
        if (!mRxPermissionRequest.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            // With null, this first request gets no callback. onResume asks again, with this
            // fragment as the callback, if the permission is still missing.
            mRxPermissionRequest.requestSdCard(null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_filemsg, null)
        }
         // These lookups run every time the view is created, including when the cached rootView is
         // reused, so the fields always point into the current view.
         filemsg_titlerecycle =rootView!!.findViewById(R.id.filemsg_titlerecycle)
         loading =rootView!!.findViewById(R.id.loading)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filemsg_titlerecycle.adapter =recycleAdapter
        val layoutManager =  LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        filemsg_titlerecycle.layoutManager =layoutManager
    }

    override fun onResume() {
        super.onResume()
        try{
            if (!mRxPermissionRequest.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                mRxPermissionRequest.requestSdCard(this)
            }else{
                loadBackData()
            }

            // block touches on the list while data is loading
            filemsg_titlerecycle.setOnTouchListener { _, _ ->
                isLoadData
            }
        } catch (e :Exception){
            e.printStackTrace()
        }

    }

    private fun  loadBackData() {
        // A new pool is made on each call. The shutdown at the end lets the single task finish and
        // then lets the threads end.
        val executor = Executors.newFixedThreadPool(5)
        executor.execute(Runnable {
            try{
                // While this is true, the list's touch listener consumes touches. It is cleared on
                // the UI thread together with the adapter refresh, or when loading fails.
                isLoadData = true
                // Rows are gathered here and swapped into adapterList on the UI thread, which the
                // RecyclerView reads.
                val list = ArrayList<ClassListEntity>()
                // The Intent is built on the first load and reused by recycleItemClick, which
                // depends on a load having run before any tap.
                if(fileListIntent==null){
                    fileListIntent = Intent(activity, MainFileItemActivity::class.java)
                }
                val array =resources.getStringArray(R.array.mainfilemanager_data)
                val contentResolver =MyApplication.getInstance().contentResolver
                for(i in array.indices){
                    val filename  = array[i]
                    var entity = ClassListEntity()
                    entity.classListName = filename
                    // leftMenuId starts at 6, so the third string (i = 2) gets id 8.
                    entity.leftMenuId =6+i
                    // The string array must have no more entries than FileType has values, in the
                    // same order. A longer array throws here, and the catch then only hides the
                    // loading text.
                    entity.fileType =FileManangerUtils.FileType.values()[i]
                    entity.fileUriForIntent = "${getContentUriByCategory(i)}"
                    if (entity.fileUriForIntent !=null){

                        // Indices 3 to 6 all query the same files URI, so only this selection,
                        // built from the FileType, tells their counts apart.
                        val selection =FileManangerUtils.getBuildSelection(entity.fileType)

                        val cursor=contentResolver.query(Uri.parse(entity.fileUriForIntent),null,selection,null,null)

                        // A null cursor or zero rows both give a count of 0. Either way, the
                        // cursor is closed before the next category.
                        if(cursor!=null&&cursor.count>0){
                            entity.fileSize = "${cursor.count} 个 "
                            cursor.close()
                        }else{
                            cursor?.close()
                            entity.fileSize = "0 个 "
                        }
                    }

                    list.add(entity)
                }
                // If the fragment has been detached, the list and the UI are not touched.
                if(activity==null){
                    return@Runnable
                }
                activity!!.runOnUiThread {
                    adapterList.clear()
                    adapterList.addAll(list)
                    // isLoadData is cleared in the same UI-thread block as the data swap, so
                    // touches resume only once the new rows are in place.
                    isLoadData = false
                    loading.visibility =View.GONE
                    recycleAdapter.notifyDataSetChanged()
                }
            } catch (e :Exception){
                e.printStackTrace()
                // On failure, any rows built so far are dropped and the list keeps its previous
                // contents.
                activity?.runOnUiThread {
                    isLoadData = false
                    loading.visibility =View.GONE
                }
            }
        })
        // shutdown does not wait; it only refuses new tasks and lets the running one finish.
        executor.shutdown()
    }

    /**
     * Maps a category index to a MediaStore table on the external volume: 0 is images, 1 is video,
     * 2 is audio, and 3 to 6 share the general files table. Any other index gives null.
     */
    internal fun getContentUriByCategory(cat: Int): Uri? {
        var uri: Uri? = null
        when (cat) {
            0 -> uri = MediaStore.Images.Media.getContentUri("external")
            1 -> uri = MediaStore.Video.Media.getContentUri("external")
            2 -> uri = MediaStore.Audio.Media.getContentUri("external")
            3, 4, 5, 6  -> uri = MediaStore.Files.getContentUri("external")
        }
        return uri
    }

    override fun recycleItemClick(position: Int) {

        val  entity =adapterList[position]
        // The !! depends on loadBackData having created the Intent. position indexes adapterList
        // directly, so it must match the adapter's current rows. Each tap's extras overwrite the
        // previous tap's extras on the shared Intent.
        fileListIntent!!.putExtra("indexposition",entity.leftMenuId)
        fileListIntent!!.putExtra("class_entity",entity)
        startActivity(fileListIntent)
    }
}
