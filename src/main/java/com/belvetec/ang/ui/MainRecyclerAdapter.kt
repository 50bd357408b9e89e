/*
 * Rows are read from the view model's serversCache on every call, so that list must be reloaded
 * and the adapter notified before counts and rows agree again. Each row's layout must have a
 * TextView as its root, or the cast in onCreateViewHolder fails.
 */
package com.belvetec.ang.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvetec.ang.R

/** The cached servers, each as its remarks; isRunning tells whether the selected one is connected. */
class MainRecyclerAdapter(private val activity: MainActivity) :
    RecyclerView.Adapter<MainRecyclerAdapter.ServerViewHolder>() {
    var isRunning = false

    override fun getItemCount() = activity.mainViewModel.serversCache.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ServerViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_server_dialog_list, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
        holder.name.text = activity.mainViewModel.serversCache[position].config.remarks
    }

    class ServerViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)
}
