/*
 * Generic list adapter that redraws every row whenever items is replaced. Rows use the platform's
 * simple_list_item_1 layout, and each bind fills its text1 view from the title function.
 */
package com.ab42.ama.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists items by their title, one plain text row each; a tap hands [onOpen] the row's position.
 */
class TitlesAdapter<T>(private val title: (T) -> String, private val onOpen: ((position: Int) -> Unit)? = null) :
    RecyclerView.Adapter<TitlesAdapter.TitleViewHolder>() {

    var items: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder =
        TitleViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = title(items[position])
        // When onOpen is null no listener is set. The position is the one at bind time, and it
        // stays current because every change to items rebinds all rows.
        onOpen?.let { open -> holder.itemView.setOnClickListener { open(position) } }
    }

    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
