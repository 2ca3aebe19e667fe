/*
 * Builds one page of the intro pager from a title, subtitle, icon, layout and skip flag passed as
 * fragment arguments. newInstance packs these values into a Bundle, onCreate reads them back,
 * onCreateView inflates the given layout, and onViewCreated fills in the views and wires the
 * buttons. Next moves the host activity's ViewPager forward until page index 2. After that page,
 * Next, like Skip, opens SplashActivity and finishes the host. The arguments must be present
 * before onCreateView, or the layout and icon lookups throw.
 */
package com.torritix.vpn.activity.intro

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.torritix.vpn.ViewIds
import com.torritix.vpn.activity.MyCustomAppIntro
import com.torritix.vpn.activity.SplashActivity

class IntroFragment : Fragment() {

    private var title: String? = null
    private var subTitle: String? = null
    private var iconRes: Int? = null
    private var layoutId: Int? = null
    private var showSkip: Boolean = false

    companion object {
        /**
         * Values travel in the arguments Bundle rather than in a constructor, so a fragment that
         * the framework recreates gets the same values back.
         */
        fun newInstance(title: String, subTitle: String, iconRes: Int, layoutId: Int, showSkip: Boolean): IntroFragment {
            val fragment = IntroFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("subTitle", subTitle)
            bundle.putInt("icon", iconRes)
            bundle.putInt("layoutId", layoutId)
            bundle.putBoolean("skip", showSkip)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fields stay null, and the non-null assertions on layoutId and
        // iconRes throw later.
        val bundle = arguments
        if (bundle != null) {
            title = bundle.getString("title")
            subTitle = bundle.getString("subTitle")
            iconRes = bundle.getInt("icon")
            layoutId = bundle.getInt("layoutId")
            showSkip = bundle.getBoolean("skip")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(ViewIds.btnskip).visibility =
            if (showSkip) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(ViewIds.btnskip).setOnClickListener { v ->
            requireActivity().startActivity(Intent(requireActivity(), SplashActivity::class.java))
            activity?.finish()
        }
        requireView().findViewById<LinearLayout>(ViewIds.btnNext).setOnClickListener { v ->
            val pager = (activity as MyCustomAppIntro).findViewById<ViewPager>(ViewIds.pager)
            // Indexes 0 and 1 move to the next page; from index 2 on the intro ends, so the flow
            // expects three pages.
            if (pager!!.currentItem < 2) {
                (activity as MyCustomAppIntro).findViewById<ViewPager>(ViewIds.pager).currentItem = pager!!.currentItem + 1
            }else{
                requireActivity().startActivity(Intent(requireActivity(), SplashActivity::class.java))
                activity?.finish()
            }
        }

        // Views are looked up through requireView(), which is valid here because onViewCreated
        // runs after inflation.
        requireView().findViewById<TextView>(ViewIds.txtsubTitle).text = subTitle
        requireView().findViewById<TextView>(ViewIds.txttitle).text = title
        requireView().findViewById<ImageView>(ViewIds.imgicon).setImageResource(iconRes!!)
        // The button text follows the skip flag: pages that show Skip say NEXT, and the others say
        // Get started.
        requireView().findViewById<TextView>(ViewIds.btnDisconnect).text =
            if (showSkip) "NEXT" else "Get started"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(layoutId!!, container, false);
    }


}
