/*
 * Shows a phone "health" score, total, from 0 to 100 that drops 5 each while GPS or Bluetooth is
 * on and is shifted by a random part stored in SpfUtil. The keys "cul_time" and
 * "cul_total_gps_bluetooth_50" hold when the random part was drawn and its value; within one hour
 * the stored value is reused. The start button runs the view model's clear list, or jumps straight
 * to the success view when a clean already stored 40 within the hour. GPSReceiver and
 * BluetoothMonitorReceiver, registered in initData and unregistered in onDestroy, move total by 5
 * as the radios toggle and redraw the score.
 */
package com.zt.garbage.cleanmaster.fragmnets.battery.ui

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaeger.library.StatusBarUtil
import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.databinding.ActivitySystemClearBinding
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.adapter.CommonAdapter
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base.BaseBindActivity
import com.zt.garbage.cleanmaster.fragmnets.battery.data.ClearBean
import com.zt.garbage.cleanmaster.fragmnets.battery.viewmodel.ClearViewModel
import com.zt.garbage.cleanmaster.tools.LocationUtil
import com.zt.garbage.cleanmaster.tools.SpfUtil
import java.util.Random

class SystemClearActivity : BaseBindActivity<ActivitySystemClearBinding, ClearViewModel>(){

    private var commonAdapter: CommonAdapter<ClearBean>?=null

    private val GPS_REQUEST_CODE:Int = 100
    // 监控GPS变化
    var gpsReceiverTime: Long = 0
    /**
     * Broadcast action that GPSReceiver both registers for and checks on each intent.
     */
    val gpsAction: String = LocationManager.PROVIDERS_CHANGED_ACTION
    private var blueadapter: BluetoothAdapter?=null
    // Kept so onDestroy can unregister them.
    private lateinit var gpsReceiver: GPSReceiver
    private lateinit var mReceiver: BluetoothMonitorReceiver


     /**
      * Score shown in the UI; score_gps_blue resets it to 100, and the other paths only add to or
      * subtract from it.
      */
     internal var total:Int=100

    override fun initData() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        setHead(R.string.system_cleaning)

        val cul_time= SpfUtil.getValue("cul_time",0L)
        var curTime=System.currentTimeMillis()
        blueadapter = BluetoothAdapter.getDefaultAdapter()
        // Radio penalties have to be applied before initTotal or the reuse branch, which both add
        // to the current total.
        score_gps_blue()
        displayChange()
        // 60*60*1000 is 3,600,000 ms, so a fresh random part is drawn once the stored one is more
        // than an hour old.
        if (curTime-cul_time>60*60*1000) {
            initTotal(curTime)
        } else {
            // -1 is the default for "no stored value", which also forces a fresh draw.
            if(SpfUtil.getValue("cul_total_gps_bluetooth_50",-1)==-1){
                initTotal(curTime)
            }else{
                // Net effect is total + stored - 40. For example, with GPS and Bluetooth on, 90 -
                // 90 + 25 + 50 gives 65; a stored 40 leaves only the radio penalties.
                total = total - 90 + SpfUtil.getValue("cul_total_gps_bluetooth_50",-1) + 50
            }

        }
        setScoreNum()
        binding.waterView.setCurrentRatio(total)


        binding.apply {
            start.setOnClickListener {
                var cul_time=SpfUtil.getValue("cul_time",0L)
                // Inside the hour, a stored value other than 40 means no clean has finished yet,
                // so the scan runs; a 40 shows the success view without scanning.
                if(System.currentTimeMillis()-cul_time>60*60*1000){
                    clear()
                    return@setOnClickListener
                }else{
                    if(SpfUtil.getValue("cul_total_gps_bluetooth_50",-1)!=40){
                        clear()
                        return@setOnClickListener
                    }
                }
                score_gps_blue()
                displayChange()
                SpfUtil.setValue("cul_total_gps_bluetooth_50",40)
                setScoreNum()
                waterView.setCurrentRatio(total)
                waterView.visibility=View.VISIBLE
                llSuccess.visibility= View.VISIBLE
                lltext.visibility= View.GONE
                start.visibility= View.GONE
                rv.visibility= View.GONE


            }
        }

        gpsReceiver=GPSReceiver()
        var localFilter= IntentFilter()
        localFilter.addAction(gpsAction)
        // Both receivers stay registered for the whole activity life; onDestroy relies on initData
        // having assigned them.
        registerReceiver(gpsReceiver,localFilter)
        mReceiver= BluetoothMonitorReceiver()
        var bluetoothFilter= IntentFilter()
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(mReceiver,bluetoothFilter)
        initRv()
        binding.tvBluetooth.setOnClickListener {
            // The label is visible only while Bluetooth is on; the resulting STATE_OFF broadcast
            // gives back the 5 points.
            blueadapter?.disable()
        }
        binding.tvGPS.setOnClickListener {
            // The score is not updated here; it changes when GPSReceiver sees the provider change.
            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_REQUEST_CODE)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(gpsReceiver)
        unregisterReceiver(mReceiver)
    }

    /**
     * Each unfinished ClearBean from vm.getClears() is added to the list; the one with isFinish
     * set switches to the success view and stores 40, so a start tap within the hour skips the
     * scan.
     */
    internal fun clear(){
        vm.getClears().observe(this, Observer { bean ->

            if(bean.isFinish.get() == true){
                // The score is rebuilt from the radios alone, dropping the random part, e.g. 100
                // with both radios off.
                score_gps_blue()
                displayChange()
                SpfUtil.setValue("cul_total_gps_bluetooth_50",40)
                setScoreNum()
                binding.waterView.setCurrentRatio(total)
                binding.waterView.visibility=View.VISIBLE
                binding.llSuccess.visibility= View.VISIBLE
                binding.rv.visibility= View.GONE
                // postValue may merge every item into this last one, so the start controls are
                // hidden here too.
                binding.lltext.visibility= View.GONE
                binding.start.visibility= View.GONE
            }else{
                binding.lltext.visibility= View.GONE
                binding.start.visibility= View.GONE
                binding.waterView.visibility=View.GONE
                commonAdapter?.let {
                    // Inserted at index 0, so the newest cleaned item appears at the top.
                    it.list.add(0,bean)
                    it.notifyDataSetChanged()
                }
            }

        })


    }




    private fun initRv() {
        binding?.let {
            commonAdapter=CommonAdapter<ClearBean>(this,R.layout.list_item_clear,1)
            it.rv.layoutManager = LinearLayoutManager(this)
            it.rv.adapter = commonAdapter
        }

    }



    private fun initTotal(curTime:Long){
        // nextInt(40) gives 0 to 39, so the net shift is -40 to -1 and never reaches the
        // post-clean value of 40.
        var score=Random().nextInt(40)
        SpfUtil.setValue("cul_time",curTime)
        SpfUtil.setValue("cul_total_gps_bluetooth_50",score)
        total = total - 90 + score + 50
    }

    internal fun score_gps_blue(){
        // Starts from 100 every time, so any earlier random shift is discarded.
        total = 100
        if(LocationUtil.isOpen(this)){
            total-=5
        }
        if (blueadapter != null&&blueadapter!!.isEnabled) {
            total-=5
        }
    }

    internal fun displayChange(){
        gpsVis()
        // If the device has no Bluetooth adapter, the Bluetooth views are left as the layout
        // defines them.
        blueadapter?.let {
            if(it.isEnabled){
                onBluetooth()
            }else{
                offBluetooth()
            }
        }
    }


    private fun gpsVis() {
        if (LocationUtil.isOpen(this)) {
            gpsOn()
        } else {
            gpsOff()
        }
    }


    private fun offBluetooth() {
        bluetoothOff()
        setScoreNum()
    }
    private fun bluetoothOff() {
        binding?.apply {
            ivBluetooth.visibility= View.VISIBLE
            tvBluetooth.visibility= View.GONE
            tvBluetoothDisplay.text = getString(R.string.bluetooth_is_off)
        }
    }

    private fun onBluetooth() {
        bluetoothOn()
        setScoreNum()
    }
    private fun bluetoothOn() {
        binding?.apply {
            ivBluetooth.visibility= View.GONE
            tvBluetooth.visibility= View.VISIBLE
            tvBluetoothDisplay.text = getString(R.string.bluetooth_is_on)
        }
    }



    internal fun setScoreNum() {
        binding?.apply {
            // Reads total at call time, so callers change total before calling this.
            score.text = total.toString()
            // The second argument is how long the ring takes to reach total, in ms. tv2 shows the rest up to 100.
            circleBar.setProgressNum(total,100)
            tv1.text = "$total%"
            tv2.text = "${100 - total}%"

        }
    }


    private fun gpsOff() {
        binding?.apply {
            ivGPS.visibility = View.VISIBLE
            tvGPS.visibility = View.GONE
            tvGPSDisplay.text = getString(R.string.gps_is_off)
        }
    }

    private fun gpsOn() {
        binding?.apply {
            ivGPS.visibility = View.GONE
            tvGPS.visibility = View.VISIBLE
            tvGPSDisplay.text = getString(R.string.gps_is_on)
        }
    }

    inner class GPSReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast within 1000 ms of the last handled one is dropped entirely, including
            // the redraw.
            if (System.currentTimeMillis() - gpsReceiverTime > 1000) {
                // The score moves only when GPS differs from what tvGPS shows, so a broadcast
                // without a GPS toggle (e.g. the network provider changing) leaves it alone.
                if (intent.action == gpsAction && LocationUtil.isOpen(context) != (binding.tvGPS.visibility == View.VISIBLE)) {
                    if (LocationUtil.isOpen(context)) {
                        total -= 5
                        gpsOn()
                    } else {
                        total += 5
                        gpsOff()
                    }
                }
                setScoreNum()
                // The timestamp moves even when the state did not change, so any handled broadcast
                // restarts the one-second window.
                gpsReceiverTime = System.currentTimeMillis()
            }
        }
    }
    inner class BluetoothMonitorReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when (action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // The default 0 matches neither STATE_ON nor STATE_OFF, and the TURNING states
                    // fall through, so only final states change the score.
                    var blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    when (blueState) {
                        BluetoothAdapter.STATE_ON -> {
                            // Unlike GPSReceiver, this does not check what the screen shows, so
                            // each STATE_ON broadcast takes another 5 points.
                            total -= 5
                            onBluetooth()
                        }
                        BluetoothAdapter.STATE_OFF -> {
                            total += 5
                            offBluetooth()
                        }
                    }
                }
            }
        }
    }


}
