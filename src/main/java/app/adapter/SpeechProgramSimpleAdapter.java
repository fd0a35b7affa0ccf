/*
 * Shows program search results as compact cards using the program_search_item4 layout, with the
 * border for the focused card chosen by the caller. getView inflates or reuses a row and caches
 * its child views in a ViewHolder tag. It calls bindView for the name, score, quality badge and
 * Glide poster load, then styles the row by comparing its position with selectedPosition.
 * setFocusedPosition is the only call here that changes the focused row, and it triggers the
 * redraw.
 */
package app.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.calvemex.android.model.SearchResModel_Speech;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;
import app.util.StringUtils;

import java.util.List;

/**
 * 频道的节目
 */
public class SpeechProgramSimpleAdapter extends BaseListAdapter {


    /**
     * Glide options shared by every poster: the loading drawable as placeholder and on error, a
     * center crop, and disk caching of the fetched source data.
     */
    public RequestOptions requestOptions;
    /**
     * Drawable resource for the focused card, taken from the constructor's border argument;
     * unfocused cards always use boader_no.
     */
    public int selectedBorderRes;
    /**
     * -1 matches no row, so no card is focused until setFocusedPosition is called.
     */
    public int selectedPosition = -1;

    public SpeechProgramSimpleAdapter(Context context, List<SearchResModel_Speech.ResProgram> list, int border) {
        super(context, list);
        this.requestOptions = new RequestOptions()
                .placeholder(R.drawable.pic_loading)
                .error(R.drawable.pic_loading)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        selectedBorderRes = border;
    }

    @SuppressLint("NewApi")
    public final void bindView(ViewHolder holder, View view, int position) {
        SearchResModel_Speech.ResProgram program = (SearchResModel_Speech.ResProgram) mList.get(position);
        holder.name.setText(program.getProgramName());
        try {
            // The score row is shown only for a non-empty score and hidden otherwise, so a
            // recycled card does not keep the previous program's score.
            if (!StringUtils.isEmpty(program.getG())){
                holder.scoreText.setText(program.getG());
                holder.scoreLayout.setVisibility(View.VISIBLE);
            } else {
                holder.scoreLayout.setVisibility(View.GONE);
            }

            // Codes "0" to "3" each set a badge drawable and show it, and any other code hides the
            // badge. A null code makes the string switch throw, and the catch below absorbs it.
            switch (program.getQ()) {
                case "0":
                    holder.qualityView.setBackground(mContext.getResources().getDrawable(R.drawable.quality_sd));//sd
                    holder.qualityView.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    holder.qualityView.setBackground(mContext.getResources().getDrawable(R.drawable.quality_hd));//hd
                    holder.qualityView.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    holder.qualityView.setBackground(mContext.getResources().getDrawable(R.drawable.quality_bluray));//bluray
                    holder.qualityView.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    holder.qualityView.setBackground(mContext.getResources().getDrawable(R.drawable.quality_4k));//4k
                    holder.qualityView.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.qualityView.setVisibility(View.GONE);
                    break;
            }


        } catch (Exception ex) {
            // Failures while binding the score or badge are absorbed, so the poster load below
            // still runs.
            ex.getMessage();
        }


        // Hosts with a mapped address are loaded over http from that address, keeping the original host header
        GlideUrl cusUrl = null;
        // String.replace swaps every occurrence of the host text for the mapped address. A host
        // with no entry or an empty entry in hostIpCache keeps the original URL and loads it as a
        // plain String.
        String imageUrl = program.getL();
        String originImageUrl = imageUrl;
        Uri uri = Uri.parse(imageUrl);
        String host = uri.getHost();
        if (!TextUtils.isEmpty(AppConfig.hostIpCache.get(host))) {
            imageUrl = imageUrl.replace(host, AppConfig.hostIpCache.get(host));
            imageUrl = imageUrl.replace("https://", "http://");
            LazyHeaders.Builder headerRequestBuilder = new LazyHeaders.Builder();
            headerRequestBuilder.addHeader("host", host);
            LazyHeaders header = headerRequestBuilder.build();
            cusUrl = new GlideUrl(imageUrl, header);
        }

        AppConfig.log("IMAGE:" + host + "," + cusUrl);
        Object url = cusUrl == null ? originImageUrl : cusUrl;
        Glide.with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(holder.image);

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.program_search_item4, null);
            initViews(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        bindView(holder, view, position);
        // Both branches restyle the row because views are recycled. The focused card gets the
        // caller's border, a grow to 110% and black name text. Other cards get boader_no, a scale
        // animated from 1 to 1 that returns them to normal size, and white text.
        if (position == selectedPosition) {
            view.setBackgroundResource(selectedBorderRes);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f);
            AnimatorSet scaleSmallAnimator = new AnimatorSet();
            scaleSmallAnimator.playTogether(scaleX, scaleY);
            scaleSmallAnimator.start();
            holder.name.setTextColor(Color.parseColor("#000000"));

        }else {
            view.setBackgroundResource(R.drawable.boader_no);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1f);
            AnimatorSet scaleSmallAnimator = new AnimatorSet();
            scaleSmallAnimator.playTogether(scaleX, scaleY);
            scaleSmallAnimator.start();
            holder.name.setTextColor(Color.parseColor("#ffffff"));
        }
        return view;
    }

    /**
     * Storing the index and then notifying rebinds every visible row, which moves the border and
     * replays the grow animation on the new focused card.
     */
    public void setFocusedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        super.notifyDataSetChanged();
    }

    /**
     * Here qualityView is looked up as an ImageView, so this adapter only sets its background and
     * never a label.
     */
    public final void initViews(ViewHolder holder, View view) {
        holder.image = view.findViewById(R.id.program_search_item_image2);
        holder.name = view.findViewById(R.id.program_search_item_name2);
        holder.scoreLayout = view.findViewById(R.id.program_score_layout);
        holder.scoreText = view.findViewById(R.id.program_score_txt);
        holder.qualityView = view.findViewById(R.id.program_quality_view);

    }


    static class ViewHolder {
        public ImageView image;
        public TextView name;
        public ImageView qualityView;
        public LinearLayout scoreLayout;
        public TextView scoreText;

        public ViewHolder() {}
    }
}
