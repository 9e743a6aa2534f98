/*
 * Screen that fetches the backend's free server and its premium server over Retrofit and lists
 * them as two rows, free first. Tapping a row saves that server through PrefsUtils and finishes
 * with RESULT_OK. A premium row does nothing but show a toast while Constants.IS_VIP is false. If
 * either request fails, a toast is shown and the list stays empty.
 */
package com.px.vpnbrowser.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elmetor.vpnapps.MyApplication
import com.elmetor.vpnapps.databinding.ServerListFreeBinding
import com.px.vpnbrowser.R
import com.px.vpnbrowser.model.ItemServer
import com.px.vpnbrowser.network.ApiServices
import com.px.vpnbrowser.utils.Constants
import com.px.vpnbrowser.utils.PrefsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Lists the backend's free and premium servers; the picked one is saved and the screen returns
 * RESULT_OK.
 */
class ActivityServer : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_server)
        val list = findViewById<RecyclerView>(R.id.regions_recycler_view)
        list.layoutManager = LinearLayoutManager(this)
        // Retrofit needs the base URL to end with a slash; the Gson converter turns the JSON
        // bodies into ItemServer.
        val api = Retrofit.Builder().baseUrl(Constants.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiServices::class.java)
        // Runs on the main thread, so the adapter can be set directly; the two requests run one
        // after the other, free before premium.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Each pair is a server and whether it is premium, so position 0 is free and
                // position 1 is premium.
                list.adapter = ServerAdapter(listOf(api.getServerFree() to false, api.getServerPremium() to true))
            } catch (e: Exception) {
                MyApplication.toast("Servers unavailable: " + e.message)
            }
        }
    }

    private fun pick(server: ItemServer, premium: Boolean) {
        // Only premium rows are checked; a free row always gets through.
        if (premium && !Constants.IS_VIP) {
            MyApplication.toast("Premium servers need a subscription")
            return
        }
        PrefsUtils.setServers(server)
        setResult(RESULT_OK)
        finish()
    }

    private inner class ServerAdapter(private val servers: List<Pair<ItemServer, Boolean>>) :
        RecyclerView.Adapter<ServerAdapter.Holder>() {

        inner class Holder(val binding: ServerListFreeBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ServerListFreeBinding.inflate(layoutInflater, parent, false))

        override fun getItemCount() = servers.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val (server, premium) = servers[position]
            holder.binding.regionTitle.text = server.name
            holder.binding.tvServerType.text = if (premium) "Premium" else "Free"
            // Glide ties the flag image load to this activity's lifecycle.
            Glide.with(this@ActivityServer).load(server.flag).into(holder.binding.countryFlag)
            holder.binding.root.setOnClickListener { pick(server, premium) }
        }
    }
}
