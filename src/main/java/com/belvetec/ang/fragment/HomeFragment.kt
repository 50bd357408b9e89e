/*
 * Runs the home tab of a VPN client. It shows a connect button whose image follows the service
 * state, the token step and the domain check, along with a status line, a public IP line and a
 * server-picker dialog. Observers on MainActivity's LiveData set the button image and status text,
 * and the code casts activity to MainActivity throughout, so any other host throws
 * ClassCastException. Connecting fetches server entries from LoginInterface, decodes each with
 * FooTools.method14 and imports them through AngConfigManager. It then starts V2Ray directly, or
 * first asks for VPN consent through requestVpnPermission. Ad unit ids come from the "key"
 * preferences, with Tools defaults, and drive the banner, native, rewarded and interstitial loads.
 */
package com.belvetec.ang.fragment

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.goodl.aes.FooTools
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.belvetec.ang.R
import com.belvetec.ang.admob.NativeTemplateStyle
import com.belvetec.ang.admob.TemplateView
import com.belvetec.ang.api.IPInterface
import com.belvetec.ang.api.LoginInterface
import com.belvetec.ang.api.Tools
import com.belvetec.ang.databinding.FragmentTabHomeBinding
import com.belvetec.ang.dto.ServersCache
import com.belvetec.ang.extension.toSpeedString
import com.belvetec.ang.extension.toast
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.ui.MainActivity
import com.belvetec.ang.ui.dialog.serverListAdapter
import com.belvetec.ang.util.AngConfigManager
import com.belvetec.ang.util.Utils
import java.security.SecureRandom
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.min
import libv2ray.Libv2ray
import libv2ray.V2RayPoint
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class HomeFragment : Fragment() {

    private lateinit var binding: FragmentTabHomeBinding
    var statTextView: TextView? = null
    var ipInfoTextView: TextView? = null
    var imageButton: ImageButton? = null
    var serverSelect: AppCompatButton? = null
    var adView: View? = null
    var mAdView: AdView? = null
    private var lastQueryTime = 0L
    var compeleteTest = false
    var lastServer = 0
    /**
     * Set only when RewardedAd.load succeeds; until then it is null and every show call on it does
     * nothing.
     */
    private var mRewardedAd: RewardedAd? = null
    private var mResult: String? = null
    private var textVersion: TextView? = null

    private val TAG = "SafetyNetSample"

    private val mRandom: Random = SecureRandom()
    /**
     * Stored by InterstitialLoadCallback when an ad loads and cleared by
     * InterstitialContentCallback once it is shown, so showInters shows each loaded interstitial
     * at most once.
     */
    internal var mInterstitialAd: InterstitialAd? = null
    var appid: String? = ""
    var openad: String? = ""
    /**
     * Ad unit ids, overwritten in onViewCreated from the "key" preferences before the native,
     * rewarded and interstitial loads there read them with !!.
     */
    var banner: String? = ""
    var nativeid: String? = ""
    var inters: String? = ""
    var reward: String? = ""

    private var mSubscription: Subscription? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreateView inflates a fresh binding against the container and returns its root, so
        // this binding is replaced before any view exists.
        binding = FragmentTabHomeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTabHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SuspiciousIndentation", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        statTextView = view.findViewById(R.id.textStatus)
        // A tap while connected starts a real ping of the current server; the result comes back
        // through updateTestResultAction, whose observer overwrites the "testing" text.
        statTextView!!.setOnClickListener {
            if ((activity as MainActivity).mainViewModel.isRunning.value == true) {
                statTextView!!.text = getString(R.string.connection_test_testing)
                (activity as MainActivity).mainViewModel.testCurrentServerRealPing()
            } else {
                statTextView!!.text = getString(R.string.connection_test_fail)
            }
        }
        // The ad container; the banner code casts it to RelativeLayout, so R.id.adMobView must be
        // one in the layout.
        adView = view.findViewById(R.id.adMobView)

        ipInfoTextView = view.findViewById(R.id.textStat)
        imageButton = view.findViewById(R.id.connectBtn)
        serverSelect = view.findViewById(R.id.selectServer)
        // Shows the rewarded ad if one has loaded, then hands the dialog a copy of serversCache
        // rather than the view model's own list.
        serverSelect?.setOnClickListener {
            mRewardedAd?.show(requireActivity()) { }
            var list = ArrayList<ServersCache>()
            list.addAll((activity as MainActivity).mainViewModel.serversCache)

            showCustomAlertDialogBoxForServerList(list)
        }
        (activity as MainActivity).mainViewModel.reloadServerList()
        // Shows the remarks of the saved SELECTED_SERVER entry; with no saved guid or no matching
        // entry the button keeps its layout text.
        var guid = (activity as MainActivity).mainStorage?.decodeString("SELECTED_SERVER")
        var item = (activity as MainActivity).mainViewModel.serversCache.find { it.guid == guid }
        item?.run { serverSelect!!.text = this.config.remarks }

        imageButton?.setOnClickListener {
            val step = (activity as MainActivity).getToken.value
            // The button works once verification is done (step 3) and the domain check succeeded
            // (1), or whenever servers are already cached; for example, step 2 with an empty cache
            // only shows the waiting toast.
            if ((step == 3 && (activity as MainActivity).checkedDomain.value == 1) || (activity as MainActivity).mainViewModel.serversCache.isNotEmpty()) {
                showInters()
                imageButton?.setImageResource(R.drawable.power_connecting)
                // getAndConnect stops the service if it is running, so this same button both
                // connects and disconnects.
                getAndConnect()
            } else {
                Toast.makeText(
                    requireContext(),
                    R.string.verifying_waite_complete,
                    Toast.LENGTH_LONG
                ).show()
            }


        }


        // Sets the disabled look until both step 3 and domain state 1 hold; the observers below
        // switch it back.
        if ((activity as MainActivity).getToken.value != 3 || (activity as MainActivity).checkedDomain.value != 1)
            imageButton?.setImageResource(R.drawable.power_disable)
        (activity as MainActivity).mainViewModel.isRunning.observe(viewLifecycleOwner) {
            it ?: return@observe
            val isRunning = it
            (activity as MainActivity).adapter.isRunning = isRunning
            if (isRunning) {
                imageButton?.setImageResource(R.drawable.power_stop)
                statTextView?.text = getString(R.string.connection_connected)
            } else {
                imageButton?.setImageResource(R.drawable.power_off)
                statTextView?.text = getString(R.string.connection_not_connected)
            }
            // Refreshes the country and address after each start or stop, so the IP line follows
            // each change of connection state.
            setIP()
            // Applied after the running/off image so the disabled image wins while verification or
            // the domain check is unfinished.
            if ((activity as MainActivity).getToken.value != 3 || (activity as MainActivity).checkedDomain.value != 1)
                imageButton?.setImageResource(R.drawable.power_disable)
        }
        (activity as MainActivity).getToken.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Step 3 means verification finished; 0 and 2 both show "in verifying", 1 shows the
            // start text and 4 the activity's tokenError. With servers already cached the button
            // stays enabled whatever the step, matching the click rule.
            if (it == 3) {
                imageButton?.setImageResource(R.drawable.power_off)
                updateText(getString(R.string.verifying_complete))
            } else {
                if ((activity as MainActivity).mainViewModel.serversCache.isEmpty()) {

                    imageButton?.setImageResource(R.drawable.power_disable)
                    when (it) {
                        1 -> updateText(getString(R.string.begin_verifying))
                        2 -> updateText(getString(R.string.in_verifying))
                        0 -> updateText(getString(R.string.in_verifying))
                        4 -> updateText((activity as MainActivity).tokenError)
                    }
                } else {
                    imageButton?.setImageResource(R.drawable.power_off)
                }

            }
        }
        (activity as MainActivity).checkedDomain.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Domain state 0 means checking, 1 success and any other value failure; success
            // enables the button only if the token step is also 3.
            if (it == 0) {
                imageButton?.setImageResource(R.drawable.power_disable)
                updateText(getString(R.string.connecting_to_server))
            } else {
                if (it == 1) {
                    if ((activity as MainActivity).getToken.value == 3)
                        imageButton?.setImageResource(R.drawable.power_off)
                    updateText(getString(R.string.connect_to_server))
                } else {
                    imageButton?.setImageResource(R.drawable.power_disable)
                    updateText(getString(R.string.failed_connect))
                }
            }
        }

        (activity as MainActivity).showBanner.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Each true value builds a new AdView with the banner id, adds it to the container and
            // loads it; isAdded guards the requireContext call.
            if (it) {
                if (isAdded) {
                    mAdView = AdView(requireContext())
                    mAdView!!.setAdSize(AdSize.BANNER)
                    mAdView!!.setAdUnitId(banner!!)
                    (adView as RelativeLayout).addView(mAdView)
                    val adRequest: AdRequest = AdRequest.Builder().build()
                    mAdView!!.loadAd(adRequest)
                }
            }
        }

        (activity as MainActivity).mainViewModel.updateTestResultAction.observe(viewLifecycleOwner) {
            statTextView!!.text = it
        }

        // Any exception while reading preferences or starting ad loads is only logged, and the
        // rest of this block, including setIP, is then skipped.
        if (isAdded) {
            try {
                var myprefs = requireContext().getSharedPreferences("key", Context.MODE_PRIVATE)
                // Stored preference values win; a missing key falls back to the matching Tools
                // default.
                nativeid = myprefs.getString("nativeid", Tools.nati)
                inters = myprefs.getString("intersid", Tools.inters)
                reward = myprefs.getString("rewardid", Tools.reward)
                banner = myprefs.getString("bannerid", Tools.banner)

                // The native ad is requested only after MobileAds finishes initializing; on load,
                // the template view from this fragment's layout is styled and made visible.
                MobileAds.initialize(requireContext()) {
                    //NATIVE
                    var adLoader = AdLoader.Builder(
                        requireContext(), nativeid!!
                    ).forNativeAd { nativeAd ->
                        Log.d("admob", "nativeadLoaded")
                        val styles =
                            NativeTemplateStyle.Builder().build()
                        val template: TemplateView =
                            view.findViewById(R.id.my_template)
                        template.setStyles(styles)
                        template.visibility = View.VISIBLE
                    }.withAdListener(object : AdListener() {}).withNativeAdOptions(
                        NativeAdOptions.Builder()
                            // Methods in the NativeAdOptions.Builder class can be
                            // used here to specify individual options settings.
                            .build()
                    ).build()
                    var nativeAdRequest = AdRequest.Builder().build()
                    adLoader.loadAd(nativeAdRequest)
                }
                var rewardedAdRequest = AdRequest.Builder().build()
                // Loads the rewarded ad shown by the server button and the speed-up button;
                // LoggingFullScreenCallback only logs its display.
                RewardedAd.load(requireContext(),
                    reward!!,
                    rewardedAdRequest,
                    object : RewardedAdLoadCallback() {
                        override fun onAdLoaded(ad: RewardedAd) {
                            ad.setFullScreenContentCallback(LoggingFullScreenCallback())
                            mRewardedAd = ad
                        }
                    })

                // Starts the interstitial load; the callbacks call it again after each dismissal
                // or failed show.
                createPersonalizedAd()

                setIP()
            } catch (e: Exception) {
                Log.e("Background Error", e.localizedMessage)

            }
        }


    }

    @RequiresApi(Build.VERSION_CODES.ECLAIR)
    private fun showCustomAlertDialogBoxForServerList(allServerList: ArrayList<ServersCache>) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.server_dialog_list_view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val btn_speed_up = dialog.findViewById<ImageButton>(R.id.increaseSpeed)
        // Speed-up refetches the server list, pings every server and connects; the domain check is
        // rerun first unless it already succeeded.
        btn_speed_up.setOnClickListener {
            updateText(getString(R.string.calculate))
            mRewardedAd?.show(requireActivity()) { }
            if ((activity as MainActivity).checkedDomain.value != 1)
                (activity as MainActivity).checkStatusDomain()
            fastServerConnect()
            Log.d(ContentValues.TAG, "The user earned the reward.")
        }
        val listView = dialog.findViewById<ListView>(R.id.lv_assignment_users)
        val cancelBtn = dialog.findViewById<TextView>(R.id.tv_popup_title)
        val customAdapter = serverListAdapter(
            requireContext(),
            R.layout.item_server_dialog_list,
            allServerList
        )
        listView.adapter = customAdapter
        // Picking the current server changes nothing; any other pick updates the label, saves the
        // guid and refreshes the old and new rows in the activity's adapter. The dialog closes on
        // every pick.
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->

                var new_serv = allServerList[position].guid
                val guid = (activity as MainActivity).mainStorage?.decodeString("SELECTED_SERVER")

                    if (new_serv != guid) {
                        serverSelect!!.text=allServerList[position].config.remarks
                    (activity as MainActivity).mainStorage?.encode("SELECTED_SERVER", new_serv)
                    if (!TextUtils.isEmpty(guid)) {
                        (activity as MainActivity).adapter.notifyItemChanged((activity as MainActivity).mainViewModel.getPosition(guid!!))
                    }
                    (activity as MainActivity).adapter.notifyItemChanged((activity as MainActivity).mainViewModel.getPosition(new_serv))
                    // A running service is stopped and restarted on the new selection after 500
                    // ms, so the change takes effect without another tap.
                    if ((activity as MainActivity).mainViewModel.isRunning.value == true) {
                        val appContext = requireContext().applicationContext
                        Utils.stopVService(appContext)
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                V2RayServiceManager.startV2Ray(appContext)
                            }
                    }

                }
                dialog.dismiss()
            }
        dialog.show()

    }

    /**
     * Replaces the whole server list with a fresh fetch, pings all entries and then calls
     * connectToFastServer, which starts whatever SELECTED_SERVER holds at that moment.
     */
    fun fastServerConnect() {

        val api = LoginInterface.create()
        // launchWhenCreated suspends the block while the lifecycle is below CREATED;
        // requireContext still throws if the fragment has detached when the block runs.
        lifecycleScope.launchWhenCreated {
            try {
                val response =
                    if ((activity as MainActivity).freeAcess) api.getFreeVpn() else api.getconfig()
                if (response.isSuccessful) {
                    updateText(getString(R.string.get_servers))
                    // Each entry's vpn string goes through FooTools.method14, and the results are
                    // joined one per line; a null body or list gives an empty string.
                    val cmd = response.body()?.vpn?.joinToString("\n") {
                        FooTools.method14(it.vpn).trim()
                    } ?: ""
                    (activity as MainActivity).mainViewModel.removeAllServer()
                    // The old servers were removed just above, so an import that adds nothing
                    // leaves the list empty.
                    importBatchConfig(cmd)
                    updateText(getString(R.string.ping_servers))
                    (activity as MainActivity).mainViewModel.testAllRealPing {
                        // Connection starts only from this testAllRealPing callback; the null is
                        // the lambda's return value.
                        connectToFastServer()
                        null
                    }


                } else {
                    Toast.makeText(
                        requireContext(), "${response.errorBody()}", Toast.LENGTH_LONG
                    ).show()
                    updateText(getString(R.string.failed_connect))
                }
            } catch (e: Exception) {
                Log.e("Error", e.localizedMessage)
                updateText(getString(R.string.failed_connect))
            }
        }


    }

    /**
     * If already running, the service is stopped and then started again on the current selection
     * after 500 ms, giving the stop time to finish.
     */
    fun connectToFastServer() {
        updateText(getString(R.string.connect_to_fast_server))
        val activity=activity as MainActivity
        if (activity.mainViewModel.isRunning.value==true) {
            activity.stopVService()
            val appContext = requireContext().applicationContext
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { V2RayServiceManager.startV2Ray(appContext) }
        } else {
            val pref_mode =
                activity.settingsStorage?.decodeString("pref_mode")
                    ?: "VPN"
            // Mode defaults to "VPN" when no setting is stored. VpnService.prepare returns null
            // once the user has granted VPN consent, and otherwise returns an Intent for the
            // consent screen, whose result requestVpnPermission handles.
            if (pref_mode == "VPN") {
                val intent = VpnService.prepare(requireContext())
                if (intent == null) {
                    startV2Ray()
                } else {
                    requestVpnPermission.launch(intent)
                }
            } else
                startV2Ray()
        }

    }


    /***
     ***********************************************Admob Codes*******************************************
     */


    private fun showInters() {
        // Shows the interstitial only if one has loaded; otherwise the tap goes on without an ad.
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(requireActivity())
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }

    internal fun createPersonalizedAd() {
        val adRequest: AdRequest = AdRequest.Builder().build()
        // Called from onViewCreated and again by InterstitialContentCallback after each dismissal
        // or failed show, which keeps an ad loading for showInters.
        InterstitialAd.load(requireContext(), inters!!, adRequest, InterstitialLoadCallback(this))
    }

    /** setIP Info user*/

    @SuppressLint("CutPasteId", "SetTextI18n", "Recycle")
    fun setIP() {
        val api = IPInterface.create()
        // Fills the IP line with the reply's country and query fields. An unsuccessful reply shows
        // a fixed text and toasts the error body, while a thrown exception is only logged and
        // leaves the old text; ipInfoTextView must already be set by onViewCreated.
        lifecycleScope.launchWhenCreated {
            try {
                val response = api.getIPInfo()
                if (response.isSuccessful) {
                    val ipInfo = "${response.body()?.country} ${response.body()?.query}"
                    ipInfoTextView!!.text = ipInfo
                } else {
                    ipInfoTextView!!.text = "no get ip info"
                    Toast.makeText(
                        requireContext(), "${response.errorBody()}", Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                Log.e("Error", e.localizedMessage)

            }
        }
    }


    override fun onResume() {
        super.onResume()
        val activity=activity as MainActivity
        // Restores the button and status from the adapter's running flag, which the isRunning
        // observer keeps in step.
        if (activity.adapter.isRunning) {
            imageButton?.setImageResource(R.drawable.power_stop)
            statTextView?.text = getString(R.string.connection_connected)
            // While connected and with banners enabled, the old AdView is removed and a new one is
            // loaded each time the fragment resumes.
            if (activity.showBanner.value==true) {
                if (isAdded) {
                    (adView as RelativeLayout).removeView(mAdView)
                    mAdView = AdView(requireContext())
                    mAdView!!.setAdSize(AdSize.BANNER)
                    mAdView!!.setAdUnitId(banner!!)
                    (adView as RelativeLayout).addView(mAdView)
                    val adRequest: AdRequest = AdRequest.Builder().build()
                    mAdView!!.loadAd(adRequest)

                }
            }
        } else {
            // When not running, the button looks enabled only if the token step is 3 and the
            // domain check is 1.
            if (activity.getToken.value == 3 && activity.checkedDomain.value==1) {
                imageButton?.setImageResource(R.drawable.power_off)
                statTextView?.text = getString(R.string.connection_not_connected)
            } else {
                imageButton?.setImageResource(R.drawable.power_disable)
            }
        }
        setIP()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDetach() {
        super.onDetach()

    }

    /**
     * Acts as a toggle: a running service is stopped; otherwise servers are fetched if needed and
     * a connection is started.
     */
    private fun getAndConnect() {
        val activity=activity as MainActivity
        if (activity.mainViewModel.isRunning.value==true) {
            activity.stopVService()
        } else {
            // Tools.servers caches the fetched list, so only a connect made while it is empty hits
            // the network; later taps go straight to connectToserver.
            if (Tools.servers.isEmpty()) {
                val api = LoginInterface.create()
                lifecycleScope.launchWhenCreated {
                    try {
                        val response = if (activity.freeAcess) api.getFreeVpn()
                        else api.getconfig()
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                Tools.servers = response.body()!!.vpn
                                val cmd = response.body()!!.vpn?.joinToString("\n") {
                                    FooTools.method14(it.vpn).trim()
                                }
                                    activity.mainViewModel.removeAllServer()
                                    importBatchConfig(cmd)
                                    // isTestingPing must be exactly false; a null value counts
                                    // like a running test and shows the failure text instead of
                                    // connecting.
                                    if (activity.mainViewModel.isTestingPing.value==false) {
                                        connectToserver()
                                        updateText(getString(R.string.successful))
                                    } else {
                                        updateText(getString(R.string.failed_connect))
                                    }


                            }

                        } else {
                            updateText(getString(R.string.failed_connect))
                            Tools.token = "null"
                        }
                    } catch (e: Exception) {
                        e.localizedMessage?.let { Log.e("Error", it) }
                        // Resets the connecting image that the tap set, since no connection was
                        // started.
                        imageButton?.setImageResource(R.drawable.power_off)
                        updateText(getString(R.string.failed_connect))
                    }
                }
            } else {
                if (activity.mainViewModel.isTestingPing.value==false) {
                    connectToserver()

                } else {
                    updateText(getString(R.string.failed_connect))
                }

            }

        }

    }

    /**
     * Same start path as the else branch of connectToFastServer, but a running service is only
     * stopped, not restarted.
     */
    private fun connectToserver() {
        val activity=activity as MainActivity
        if (activity.mainViewModel.isRunning.value==true) {
            activity.stopVService()
        } else {
            val pref_mode =
                activity.settingsStorage?.decodeString("pref_mode")
                    ?: "VPN"
            if (pref_mode == "VPN") {
                val intent = VpnService.prepare(context)
                if (intent == null) {
                    startV2Ray()
                } else {
                    requestVpnPermission.launch(intent)
                }
            } else
                startV2Ray()
        }
    }

    /**
     * Does nothing when no server is selected, so a consent grant or an import without a selection
     * leaves the service off.
     */
    fun startV2Ray() {
        val guid = (activity as MainActivity).mainStorage?.decodeString("SELECTED_SERVER")
        if (guid.isNullOrEmpty()) {
            return
        }

        V2RayServiceManager.startV2Ray(requireContext())
    }

    /**
     * Built when the fragment is constructed, with a new V2RayCallback and a flag that is true
     * from API 25 (N_MR1) up.
     */
    val v2rayPoint: V2RayPoint =
        Libv2ray.newV2RayPoint(
            V2RayServiceManager.V2RayCallback(),
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
        )

    // Appends the tag (cut to 6 chars, padded with tabs) and the up/down speeds as one line.
    private fun appendSpeedString(text: StringBuilder, name: String?, up: Double, down: Double) {
        var n = name ?: "no tag"
        n = n.substring(0, min(n.length, 6))
        text.append(n)
        // Pads short tags with tabs. "proxy" (5 chars) loops over i = 5 only, giving one tab; "ab"
        // loops over 2, 4 and 6, giving three tabs; six-character tags, including "no tag", get
        // one tab.
        for (i in n.length..6 step 2) {
            text.append("\t")
        }
        text.append("•  " + up.toLong().toSpeedString() + "↑  " + down.toLong().toSpeedString() + "↓\n")
    }


    val requestVpnPermission: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                startV2Ray()
            }
        }

    fun importBatchConfig(server: String?,  subid: String = "") {
        // Imports the text as given and, if nothing was imported, retries on Utils.decode of it;
        // server!! throws on null when the first try imports nothing. A positive count reloads the
        // list; otherwise a failure toast shows.
        var count = AngConfigManager.importBatchConfig(server, subid, true)
        if (count <= 0) {
            count = AngConfigManager.importBatchConfig(Utils.decode(server!!), subid, true)
        }
        if (count > 0) {
            (activity as MainActivity).mainViewModel.reloadServerList()
        } else {
            requireContext().toast(R.string.toast_failure)
        }
    }

    private fun updateText(txt: String) {
        // Posts to the main looper so coroutine and callback code can call it from any thread;
        // statTextView must be set by the time the post runs.
        Handler(Looper.getMainLooper()).post { statTextView!!.text = txt }
    }

    fun startSpeedNotification() {
    }
}
