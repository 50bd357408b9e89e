package com.belvetec.ang.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.belvetec.ang.dto.ServersCache

/** The server list dialog's rows: each server's remarks in a TextView row layout. */
class serverListAdapter(context: Context, resource: Int, servers: List<ServersCache>) :
    ArrayAdapter<ServersCache>(context, resource, servers) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getView(position, convertView, parent) as TextView).apply {
            text = getItem(position)?.config?.remarks
        }
}
