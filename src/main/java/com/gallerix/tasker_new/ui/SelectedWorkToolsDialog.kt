/*
 * A bottom sheet that lists the work tools passed in its arguments and lets the user remove them
 * one at a time. The host must implement OnRemoveWorkTool, and onAttach, which runs before
 * onCreateView, stores it as the listener. Each removal from a row goes through
 * onSelectedToolRemove, which updates the adapter's list and then tells the host which tool was
 * removed.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.SelectedWorkToolsAdapter
import com.gallerix.tasker_new.model.db.misc.WorkToolRealm
import com.gallerix.tasker_new.view_holder.SelectedWorkToolsViewHolder

import java.util.ArrayList

class SelectedWorkToolsDialog(): BottomSheetDialogFragment(), SelectedWorkToolsViewHolder.OnSelectedWorkToolRemoveClicked {
    interface OnRemoveWorkTool {
        fun onRemoveWorkTool(workTool: WorkToolRealm)
    }

    private lateinit var listener: OnRemoveWorkTool
    private var adapter: SelectedWorkToolsAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.selected_work_tools_dialog, container, false)
        // Requires a serializable list under "array". With no arguments, requireArguments throws,
        // and a value of another type fails the cast.
        val selectedWorkTools: ArrayList<WorkToolRealm> = requireArguments().getSerializable("array") as ArrayList<WorkToolRealm>
        view.findViewById<RecyclerView>(R.id.rvSelectedWorkTools).layoutManager = LinearLayoutManager(requireContext())
        adapter = SelectedWorkToolsAdapter(selectedWorkTools, this)
        view.findViewById<RecyclerView>(R.id.rvSelectedWorkTools).adapter = adapter
        view.findViewById<ImageView>(R.id.tvExitMenu).setOnClickListener {
            dialog?.dismiss()
        }

        return view
    }

    override fun onSelectedToolRemove(workTool: WorkToolRealm) {
        // The adapter is set in onCreateView, so this callback assumes the view has been created.
        adapter!!.removeItem(workTool)
        adapter!!.notifyDataSetChanged()
        listener.onRemoveWorkTool(workTool)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement OnRemoveWorkTool fails here, with the context's text
            // as the exception message.
            listener = context as OnRemoveWorkTool
        }catch (e: ClassCastException){
            throw ClassCastException(context.toString())
        }
    }
}
