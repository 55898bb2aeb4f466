/*
 * Fetches a JSON list of battery animations and downloads a chosen animation's GIF into the app's
 * GIF directory, reporting through LiveData. getNextAnimDown turns each list entry into a
 * BatteryAnimation whose localPath is the same directory-plus-file-name path that download writes
 * to. Download requests carry this class's name as a tag, so clear cancels them, while the
 * untagged list request is unaffected. Each call returns a new LiveData, so callers must observe
 * the instance they get back.
 */
package com.zt.garbage.cleanmaster.fragmnets.battery.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zt.garbage.cleanmaster.MyApplication
import com.zt.garbage.cleanmaster.clearui.utils.FileUtils
import com.zt.garbage.cleanmaster.fragmnets.battery.data.BatteryAnimation
import com.zt.garbage.cleanmaster.fragmnets.battery.data.DownloadBack
import com.zt.garbage.cleanmaster.tools.net.OkHttpUtils
import com.zt.garbage.cleanmaster.tools.net.callback.FileCallBack
import com.zt.garbage.cleanmaster.tools.net.callback.StringCallback
import java.io.File
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BatteryAnimationViewModel : ViewModel() {

    companion object {
        /** Address of the animation list; a setting, so tests can point it at a local server. */
        @JvmStatic
        var animListUrl = "https://assets.example/gif/raw/master/batteryanims.json"
    }

    /**
     * Cancels only requests tagged with this class name, which here means downloads.
     */
    fun clear() {
        OkHttpUtils.getInstance().cancelTag(BatteryAnimationViewModel::class.java.name)
    }

    fun download(entity: BatteryAnimation): MutableLiveData<DownloadBack> {
        val data = MutableLiveData<DownloadBack>()
        // One DownloadBack object is mutated and posted for every progress, error and success
        // update. postValue keeps only the latest pending value, so observers may skip
        // intermediate progress steps.
        val back = DownloadBack()
        OkHttpUtils.get().url(entity.gifUrl.get()).tag(BatteryAnimationViewModel::class.java.name).build()
                .execute(object : FileCallBack(
                        FileUtils.getGifDir(MyApplication.getInstance()),
                        entity.gifUrl.get()?.substring(entity.gifUrl.get()?.lastIndexOf("/")!! + 1)
                ) {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        back.status = back.statusError
                        back.id = id
                        data.postValue(back)

                        // Remove the partially downloaded file
                        val path = FileUtils.getGifDir(MyApplication.getInstance()).toString() + "/" +
                                entity.gifUrl.get()?.substring(entity.gifUrl.get()?.lastIndexOf("/")!! + 1)
                        // Rebuilds the exact path handed to FileCallBack, so the file being
                        // deleted is the one this download was writing.
                        FileUtils.delete(File(path))
                    }

                    override fun onResponse(response: File, id: Int) {
                        back.status = back.statusSuccess
                        back.id = id
                        data.postValue(back)
                    }

                    override fun inProgress(progress: Float, total: Long, id: Int) {
                        Log.i("anim_download", "inProgress ----  $progress")
                        back.status = back.statusNode
                        // progress is treated as a fraction and scaled to a whole percent. For
                        // example, 0.437 becomes 43 after truncation by toInt.
                        back.progress = (progress * 100).toInt()
                        back.id = id
                        data.postValue(back)
                    }
                })
        return data
    }


    fun getNextAnimDown(): MutableLiveData<List<BatteryAnimation>> {
        val nextAnimDown = MutableLiveData<List<BatteryAnimation>>()
        val list = ArrayList<BatteryAnimation>()
        OkHttpUtils.get()
                .url(animListUrl)
                .build().execute(object : StringCallback() {
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        // A network failure posts null instead of a list, so observers must handle
                        // null.
                        nextAnimDown.postValue(null)
                    }

                    override fun onResponse(response: String?, id: Int) {
                        try {
                            val json = JSONArray(response)
                            var jsonObject: JSONObject
                            for (index in 0 until json.length()) {
                                jsonObject = json.optJSONObject(index)
                                val bean = BatteryAnimation()
                                val picUrl = jsonObject.optString("png")
                                val gifUrl = jsonObject.optString("gif")
                                val localPath = FileUtils.getGifDir(MyApplication.getInstance())
                                        .toString() + "/" + gifUrl.substring(gifUrl.lastIndexOf("/") + 1)
                                bean.gifUrl.set(gifUrl)
                                bean.picUrl.set(picUrl)
                                bean.localPath.set(localPath)
                                list.add(bean)
                            }
                            // Posted even when the array is empty, so an empty list means success
                            // with no entries, not failure.
                            nextAnimDown.postValue(list)
                        } catch (e: JSONException) {
                            // Malformed JSON posts null, as a network failure does.
                            e.printStackTrace()
                            nextAnimDown.postValue(null)
                        }
                    }
                })
        return nextAnimDown
    }
}
