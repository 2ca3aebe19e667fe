/*
 * Shows the backend's region list in a full-width dialog and passes the picked region to the
 * hosting activity. The list is built empty in onCreateView and filled when the asynchronous
 * countries request succeeds. Picking a row calls back through RegionListAdapter into this
 * fragment, which forwards the region to the activity and closes the dialog.
 */
package com.torritix.vpn.utils.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.anchorfree.vpnsdk.callbacks.Callback
import com.anchorfree.vpnsdk.exceptions.VpnException
import com.anchorfree.partner.api.data.Country
import com.anchorfree.sdk.UnifiedSDK
import com.eliteapps.vpn.R
import com.torritix.vpn.adapter.RegionListAdapter

/**
 * Lists the regions the VPN backend serves and hands the chosen one to the activity.
 */
class RegionChooserDialog : DialogFragment(), RegionListAdapter.OnRegionSelectedListener {
    companion object {
        const val TAG = "RegionChooserDialog"

        fun getInstance() = RegionChooserDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_region_chooser, container, false)
        val adapter = RegionListAdapter(requireContext(), this)
        val list = view.findViewById<RecyclerView>(R.id.regions_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // The request answers later, so the adapter starts empty; a failed request closes the
        // dialog instead of leaving the list empty.
        UnifiedSDK.getInstance().backend.countries(object : Callback<List<Country>> {
            override fun failure(e: VpnException) = dismiss()

            override fun success(regions: List<Country>) = adapter.setRegions(regions)
        })
        return view
    }

    override fun onStart() {
        super.onStart()
        // The size is set in onStart, once the dialog window exists, so the dialog stretches to
        // the full screen width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The hosting activity must implement OnRegionSelectedListener, as MainActivity does; any
     * other host fails the cast.
     */
    override fun onRegionSelected(region: Country) {
        (requireActivity() as RegionListAdapter.OnRegionSelectedListener).onRegionSelected(region)
        dismiss()
    }
}
