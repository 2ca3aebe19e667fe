/*
 * Backs a RecyclerView of server countries. setRegions replaces the data with a new list that
 * starts with a Country whose code is empty, then notifies the view. onBindViewHolder turns that
 * entry into a fixed "Unknown Server" row with no click action. Every other entry becomes a row
 * with a localized country name, a flag drawable named after the country code, and a lock look
 * that depends on the static SubscriptionStatus.subscribed flag. Tapping a real row passes its
 * Country to the OnRegionSelectedListener given at construction. The flag is read only while
 * binding, so a change to it shows only after rows are rebound, for example by another setRegions
 * call.
 */
package com.torritix.vpn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.partner.api.data.Country;
import com.torritix.vpn.MainApplication;
import com.torritix.vpn.common.SubscriptionStatus;
import com.eliteapps.vpn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class RegionListAdapter extends RecyclerView.Adapter<RegionListAdapter.RegionViewHolder> {
    /**
     * Used only to resolve the row background colors.
     */
    private final Context context;
    /**
     * Receives the Country of a tapped row; the constructor requires it to be non-null.
     */
    private final OnRegionSelectedListener listener;
    /**
     * Null until setRegions runs. After that, index 0 is the placeholder and index k+1 holds the
     * k-th element of the list passed to setRegions.
     */
    private ArrayList<Country> regions;

    /**
     * Called once per tap on any row that is not the placeholder, with that row's Country.
     */
    public interface OnRegionSelectedListener {
        void onRegionSelected(Country region);
    }

    public RegionListAdapter(Context context2, OnRegionSelectedListener onRegionSelectedListener) {
        Intrinsics.checkParameterIsNotNull(context2, "context");
        Intrinsics.checkParameterIsNotNull(onRegionSelectedListener, "listAdapterInterface");
        this.context = context2;
        this.listener = onRegionSelectedListener;
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.region_list_item, viewGroup, false);
        return new RegionViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        ArrayList<Country> regionList = this.regions;
        if (regionList != null) {
            if (regionList != null) {
                return regionList.size();
            }
            Intrinsics.throwNpe();
            throw null;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final RegionViewHolder regionViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(regionViewHolder, "holder");
        ArrayList<Country> regionList = this.regions;
        if (regionList != null) {
            Object obj = regionList.get(i);
            Intrinsics.checkExpressionValueIsNotNull(obj, "regions!![position]");
            Country region = (Country) obj;
            ArrayList<Country> regionList2 = this.regions;
            if (regionList2 != null) {
                Object obj2 = regionList2.get(i);
                Intrinsics.checkExpressionValueIsNotNull(obj2, "regions!![position]");
                // Locale with an empty language and region.getCountry() as country; getDisplayCountry names
                // it in the device locale, e.g. "nl" gives "Netherlands" under English.
                Locale locale = new Locale("", ((Country) obj2).getCountry());
                // Any non-empty country code gets the full row; only the placeholder goes to the
                // else branch.
                if (!Intrinsics.areEqual(region.getCountry(), "")) {
                    ImageView lockImage;
                    // Trace for a user who is not subscribed: "nl" gets a white background and a
                    // hidden lock, while "de" gets light grey and a visible lock. Once subscribed
                    // is true, every row is white with no lock. The lock changes only the look,
                    // because the click listener below is set for locked rows too.
                    if (!SubscriptionStatus.subscribed) {
                        // Without a subscription only these regions are unlocked
                        if (Intrinsics.areEqual(region.getCountry(), "tr") || Intrinsics.areEqual(region.getCountry(), "nl") || Intrinsics.areEqual(region.getCountry(), "ro")) {
                            regionViewHolder.itemView.setBackgroundColor(this.context.getResources().getColor(R.color.white));
                            lockImage = regionViewHolder.getLockImage();
                            if (lockImage != null) {
                                lockImage.setVisibility(View.GONE);
                            }
                        } else {
                            regionViewHolder.itemView.setBackgroundColor(this.context.getResources().getColor(R.color.light_grey));
                            ImageView lockImage2 = regionViewHolder.getLockImage();
                            if (lockImage2 != null) {
                                lockImage2.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        regionViewHolder.itemView.setBackgroundColor(this.context.getResources().getColor(R.color.white));
                        lockImage = regionViewHolder.getLockImage();
                        if (lockImage != null) {
                            lockImage.setVisibility(View.GONE);
                        }
                    }
                    TextView title = regionViewHolder.getTitle();
                    if (title != null) {
                        title.setText(locale.getDisplayCountry());
                    }
                    ArrayList<Country> regionList3 = this.regions;
                    if (regionList3 != null) {
                        Object obj3 = regionList3.get(i);
                        Intrinsics.checkExpressionValueIsNotNull(obj3, "regions!![position]");
                        String country = ((Country) obj3).getCountry();
                        Intrinsics.checkExpressionValueIsNotNull(country, "regions!![position].country");
                        // getIdentifier finds a drawable whose name equals the country code, for
                        // example "nl" resolves drawable/nl. It returns 0 when the package has no
                        // resource by that name.
                        ImageView flagImage = regionViewHolder.getFlagImage();
                        if (flagImage != null) {
                            flagImage.setImageResource(MainApplication.instance.getAppContext().getResources().getIdentifier("drawable/" + country, null, MainApplication.instance.getAppContext().getPackageName()));
                        }
                        // The row index is read from regionViewHolder.getAdapterPosition() at click time, not from
                        // the bound position i.
                        regionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View view) {
                                OnRegionSelectedListener onRegionSelectedListener = RegionListAdapter.this.listener;
                                ArrayList arrayList = RegionListAdapter.this.regions;
                                if (arrayList != null) {
                                    onRegionSelectedListener.onRegionSelected((Country) arrayList.get(regionViewHolder.getAdapterPosition()));
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                        });
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    // Placeholder row: no lock, a white background, a fixed title and a generic
                    // flag image.
                    ImageView lockImage3 = regionViewHolder.getLockImage();
                    if (lockImage3 != null) {
                        lockImage3.setVisibility(View.GONE);
                    }
                    regionViewHolder.itemView.setBackgroundColor(this.context.getResources().getColor(R.color.white));
                    TextView title2 = regionViewHolder.getTitle();
                    if (title2 != null) {
                        title2.setText("Unknown Server");
                    }
                    ImageView flagImage2 = regionViewHolder.getFlagImage();
                    if (flagImage2 != null) {
                        flagImage2.setImageResource(R.drawable.select_flag_image);
                    }
                    // A recycled holder keeps the listener of the region it showed before, so it is
                    // cleared here; the child views are made non-clickable and non-focusable.
                    regionViewHolder.itemView.setOnClickListener(null);
                    regionViewHolder.disableInteraction();
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Holds the child views of one row, found once per inflate. A field is null when findViewById
     * finds no view with that id, which is why every caller checks for null.
     */
    public static final class RegionViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private ImageView flagImageView;
        private ImageView lockImageView;
        private ImageView signalImageView;
        private TextView titleView;

        /**
         * The card and signal views are kept only for disableInteraction; the getters expose just
         * the title, flag and lock views.
         */
        public RegionViewHolder(View inflate) {
            super(inflate);
            View view = inflate;
            if (view != null) {
                this.titleView = (TextView) view.findViewById(R.id.region_title);
                this.flagImageView = (ImageView) view.findViewById(R.id.region_image);
                this.cardView = (CardView) view.findViewById(R.id.cardview);
                this.signalImageView = (ImageView) view.findViewById(R.id.region_signal_image);
                this.lockImageView = (ImageView) view.findViewById(R.id.lock);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }

        public final ImageView getLockImage() {
            return this.lockImageView;
        }

        public final ImageView getFlagImage() {
            return this.flagImageView;
        }

        public final TextView getTitle() {
            return this.titleView;
        }

        /**
         * Turns off clicking and focus on the title, flag, card and signal views, each skipped if
         * null. The lock image is left unchanged.
         */
        public final void disableInteraction() {
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setClickable(false);
            }
            ImageView imageView = this.flagImageView;
            if (imageView != null) {
                imageView.setClickable(false);
            }
            CardView cardView2 = this.cardView;
            if (cardView2 != null) {
                cardView2.setClickable(false);
            }
            ImageView imageView2 = this.signalImageView;
            if (imageView2 != null) {
                imageView2.setClickable(false);
            }
            TextView textView2 = this.titleView;
            if (textView2 != null) {
                textView2.setFocusable(false);
            }
            ImageView imageView3 = this.flagImageView;
            if (imageView3 != null) {
                imageView3.setFocusable(false);
            }
            CardView cardView3 = this.cardView;
            if (cardView3 != null) {
                cardView3.setFocusable(false);
            }
            ImageView imageView4 = this.signalImageView;
            if (imageView4 != null) {
                imageView4.setFocusable(false);
            }
        }
    }

    /**
     * Always starts from a new list, so earlier contents are dropped rather than merged. For three
     * countries the adapter ends up with 4 entries, and notifyDataSetChanged rebinds every row. A
     * null list throws after the placeholder has been added, which leaves regions holding only the
     * placeholder and the view not notified.
     */
    public final void setRegions(List<? extends Country> list) {
        this.regions = new ArrayList<>();
        ArrayList<Country> arrayList = this.regions;
        // The first entry is an empty placeholder region
        if (arrayList != null) {
            arrayList.add(new Country(""));
        }
        ArrayList<Country> arrayList2 = this.regions;
        if (arrayList2 != null) {
            if (list != null) {
                arrayList2.addAll(list);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        notifyDataSetChanged();
    }
}
