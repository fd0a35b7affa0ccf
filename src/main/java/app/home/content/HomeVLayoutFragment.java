/*
 * Shows a TV home section as a fragment whose list updateData rebuilds: Gson parses the JSON, each
 * program becomes an ItemEntryBean in the shared static allItems, and rowList gains a grid adapter
 * for each row of 2, 3, 4 or 6 columns or a SubtitleAdapter for each section before going to the
 * DelegateAdapter. Each update first cross-fades the activity's background to home_tuijian for
 * type 8888 or to a random picture otherwise. focusItem enlarges and outlines the focused card,
 * edge keys reach the host through RowCallback, and playProgram opens the player. onAttach and
 * onCreateView must run before updateData.
 */
package app.home.content;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.SimpleItemAnimator;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ev.player.model.VodProgram;
import com.calvemex.android.newhome.NewHomeStarActivity;
import com.calvemex.android.newhome.model.ItemEntryBean;
import com.calvemex.android.newhome.model.MovieItemBean;
import com.calvemex.android.newhome.model.ProlistBean;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.VLayoutManager;
import com.yby.v10.mercury.tv.R;

import app.download.DisplayUtils;
import app.home.adapter.ItemCardAdapter;
import app.home.adapter.SubtitleAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class HomeVLayoutFragment extends Fragment {
    public TvRecyclerView mRecyclerView;
    /**
     * Delegate adapter that chains the per-row adapters held in rowList into the one list shown by
     * mRecyclerView.
     */
    public com.alibaba.android.vlayout.DelegateAdapter rowAdapter;
    public List<com.alibaba.android.vlayout.DelegateAdapter.Adapter> rowList;
    public View vKong;
    /**
     * Cross-fade currently shown in homeBgImage; each updateData call replaces it with a new
     * two-layer drawable.
     */
    public TransitionDrawable transitionDrawable;
    public Resources resources;
    /**
     * Background that focusItem puts on the focused card.
     */
    public int focusBorderRes = R.drawable.item_white_boader_line2;
    public int spacingSmall = 30;
    public int spacingLarge = 30;
    /**
     * Backgrounds for types other than 8888; updateData indexes this array with index and
     * prevBgIndex.
     */
    public int[] bgResIds = {R.drawable.bg01, R.drawable.bg02, R.drawable.bg03, R.drawable.bg04, R.drawable.bg05, R.drawable.bg06};
    public Random random = new Random();
    /**
     * Position last drawn at random, set on each update whose type is not 8888.
     */
    public int index = 0; // 默认背景索引
    /**
     * Position in bgResIds of the background last shown for a type other than 8888; it becomes the
     * starting layer of the next fade and stays 0 (bg01) until the first such update.
     */
    public int prevBgIndex = 0; // 记录前一个背景图索引
    /**
     * Type of the last update; updateData reads it before overwriting it, so the next fade can
     * start from home_tuijian when the previous screen was type 8888.
     */
    public int currentType = 8888; // 默认显示精选内容
    public Context mContext;
    public View rootView;
    public Drawable defaultBg;

    /**
     * Static, so every instance of this fragment shares one list; updateData clears it and refills
     * it in row order, and each ItemCardAdapter receives this same list.
     */
    public static ArrayList<ItemEntryBean> allItems = new ArrayList<>();
    public boolean flagLocked = false;
    public boolean flagReady = false;
    public ImageView homeBgImage;
    /**
     * Stays set after unfocusCurrent, so the next focusItem resets this view again.
     */
    public View focusedItemView; // 保存当前焦点项
    public int lastFocusPos = -1;
    /**
     * Grid helper of the first three-column row on the featured screen; replaced on every featured
     * update.
     */
    public com.alibaba.android.vlayout.layout.GridLayoutHelper spacingDecoration;

    /**
     * Restores the focused card to the plain boader_no2 background and animates it back to scale
     * 1; focusedItemView is not cleared, and nothing happens if no card has been focused yet.
     */
    public void unfocusCurrent() {
        if (focusedItemView != null) {
            // 清除当前焦点项的背景
            focusedItemView.setBackgroundResource(R.drawable.boader_no2);
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(focusedItemView);
            animator.scaleX(1.0f);
            animator.scaleY(1.0f);
            animator.start();
        }
    }

    /**
     * 初始化View
     *
     * @param v
     */

    public void initViews(View v) {
        // Order matters: mRecyclerView must be found before setListener attaches the key and item
        // listeners, and the DelegateAdapter casts the list's layout manager, so the list must
        // already carry a VLayoutManager when this runs or a ClassCastException follows.
        vKong = v.findViewById(R.id.vKong);
        vKong.setFocusable(false);
        mRecyclerView = v.findViewById(R.id.list);
        setListener();
        rowAdapter = new com.alibaba.android.vlayout.DelegateAdapter((VLayoutManager) mRecyclerView.getLayoutManager(), true);
        mRecyclerView.setAdapter(rowAdapter);
        mRecyclerView.setSelectedItemAtCentered(true);
        // rowList starts empty; only updateData fills it and passes it to rowAdapter.
        rowList = new LinkedList<>();
        // Both listeners receive this fragment so they can reach its fields.
        mRecyclerView.addOnScrollListener(new ScrollPauseListener(this));
        mRecyclerView.setOnFocusChangeListener(new FocusChangeListener(this));
    }

    /**
     * Hides vKong while keeping its space, and jumps the list to its first position with no
     * offset.
     */
    public void backToTop() {
        vKong.setVisibility(View.INVISIBLE);
        mRecyclerView.scrollToPositionWithOffset(0, 0);
    }

    /**
     * Looks up the background image in the host activity's view, not in this fragment's;
     * updateData needs it non-null, since its background fade runs outside the try block.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.getActivity() != null) {
            homeBgImage = this.getActivity().findViewById(R.id.home_bg);
        }
    }


    /**
     * Lets the host react to this list: onLoadFailed runs when updateData's parsing or row
     * building throws, and onBorderKey receives 1 when focus tries to move up past the top edge.
     */
    public interface RowCallback {
        void onLoadFailed();

        void onBorderKey(int direction);
    }

    /**
     * Optional; every use checks it for null.
     */
    public HomeVLayoutFragment.RowCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container; mContext is cached here and later used by
        // playProgram, so that method needs this to have run.
        rootView = inflater.inflate(R.layout.layout_vlayout, container, false);
        mContext = this.getContext();
        initViews(rootView);
        return rootView;
    }

    /**
     * Installs the edge-key handler and item listener; returning true from the handler consumes
     * the key, while false leaves the default focus search to the list. initViews calls this once
     * mRecyclerView is set.
     */
    public final void setListener() {
        mRecyclerView.setOnInBorderKeyEventListener((direction, view) -> {
            switch (direction) {
                // Up at the top edge is consumed only when a callback exists; without one the
                // break leads to return false.
                case View.FOCUS_UP:
                    if (callback != null) {
                        callback.onBorderKey(1);
                        return true;
                    }
                    break;
                // Left and right edges point the next-left focus target at the list itself and do
                // not consume the key.
                case View.FOCUS_LEFT:
                    mRecyclerView.setNextFocusLeftId(R.id.list);
                    break;
                case View.FOCUS_RIGHT:
                    mRecyclerView.setNextFocusLeftId(R.id.list);
                    break;
            }
            return false;
        });

        // EntryItemListener receives this fragment to reach its fields and methods.
        mRecyclerView.setOnItemListener(new EntryItemListener(this));
    }


    /**
     * Moves the focus highlight: the previous card gets the transport background and scales back
     * to 1, the new view gets focusBorderRes and scales up, then it becomes focusedItemView. Any
     * exception, such as an item animator that is not a SimpleItemAnimator, is printed and the
     * remaining steps are skipped.
     */
    public void focusItem(View view, float scaleX, float scaleY) {
        try {
            if (focusedItemView != null) {

                View cardView = focusedItemView;
                cardView.setBackgroundResource(R.drawable.transport);

                ViewPropertyAnimatorCompat animator = ViewCompat.animate(cardView);
                animator.scaleX(1.0f);
                animator.scaleY(1.0f);
                animator.start();

                TextView tv = cardView.findViewById(R.id.tv_mv_title);

            }
            view.setBackgroundResource(focusBorderRes);

            // 关闭列表项的变更动画，然后放大当前焦点项
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
            animator.scaleX(scaleX);
            // 纵向同样按scaleX缩放
            animator.scaleY(scaleX);
            animator.start();


            // Stored so the next call or unfocusCurrent can restore this card.
            focusedItemView = view;
            TextView tv = focusedItemView.findViewById(R.id.tv_mv_title);
        } catch (Exception ce) {
            ce.printStackTrace();
        }
    }

    /**
     * Rebuilds the whole list from JSON text; type 8888 selects the featured layout and its fixed
     * background, any other value the second layout and a random background. Steps run in order:
     * background fade, currentType update, clearing of rowList, allItems and rowAdapter, then
     * parsing and row building.
     */
    public void updateData(String str, int from, final int type) {
        // 先设置过渡背景图
        if (type == 8888) {
            // 切换到精选内容，显示home_tuijian背景图
            resources = getResources();
            // The fade starts from the last random background (bg01 if none yet) even when the
            // previous screen was already type 8888; prevBgIndex is left unchanged on this path.
            transitionDrawable = new TransitionDrawable(new Drawable[]{
                    getContext().getResources().getDrawable(bgResIds[prevBgIndex]),
                    resources.getDrawable(R.drawable.home_tuijian, null)
            });
            homeBgImage.setImageDrawable(transitionDrawable);
            // startTransition(1000) fades from the first layer to the second over 1000 ms.
            transitionDrawable.startTransition(1000);
        } else {
            // 其他内容使用随机背景图
            index = random.nextInt(5);
            resources = getResources();

            // 根据前一个内容类型选择过渡背景
            if (currentType == 8888) {
                // 从精选内容切换到其他内容，从home_tuijian过渡
                transitionDrawable = new TransitionDrawable(new Drawable[]{
                        resources.getDrawable(R.drawable.home_tuijian, null),
                        getContext().getResources().getDrawable(bgResIds[index])
                });
            } else {
                // 其他内容之间切换，从前一个随机背景图过渡
                transitionDrawable = new TransitionDrawable(new Drawable[]{
                        getContext().getResources().getDrawable(bgResIds[prevBgIndex]),
                        getContext().getResources().getDrawable(bgResIds[index])
                });
            }
            // prevBgIndex is updated only after the fade is built, so the fade's first layer uses
            // the previous value.
            homeBgImage.setImageDrawable(transitionDrawable);
            transitionDrawable.startTransition(1000);

            // 更新前一个背景图索引
            prevBgIndex = index;
        }

        // 设置新内容类型
        currentType = type;

        // All three are cleared before parsing, so when parsing fails the list stays empty;
        // rowList is refilled below and handed back to rowAdapter only on success.
        rowList.clear();
        allItems.clear();
        rowAdapter.clear();

        try {
            Gson gson = new Gson();
            // Gson returns null for null input, and a missing data or first object also gives
            // null; the resulting NullPointerException lands in the catch below.
            MovieItemBean newlist = gson.fromJson(str, MovieItemBean.class);

            final MovieItemBean.DataBean.FirstBean myfirst = newlist.getData().getFirst();
            ItemEntryBean ent = null;
            ProlistBean pb = null;

            // Card heights come from the screen width: each width subtracts painLeft, 30 px per
            // gap between columns and a further 60 px, divides by the column count, then scales by
            // an aspect with integer division. Example at 1920 px and painLeft 60: two columns
            // give (1920-60-30-60)/2 = 885 and 885/16*9-100 = 55*9-100 = 395; four columns give
            // 1710/4 = 427 and 26*10-50 = 210.
            int screenwidth = DisplayUtils.getScreenWidth(getContext());
            int painLeft = DisplayUtils.dp2px(getContext(), 60.0F);
            int gap = (screenwidth - painLeft - 30 - 60) / 2;
            int cardHeight2 = gap / 16 * 9 - 100;

            gap = (screenwidth - painLeft - 90 - 60) / 4;
            int cardHeight4 = gap / 16 * 10 - 50;

            // Same example: six columns give 1650/6 = 275 and 275/11*16 = 25*16 = 400; three
            // columns give 1740/3 = 580 and 580/16*8 = 36*8 = 288.
            gap = (screenwidth - painLeft - 150 - 60) / 6;
            int cardHeight6 = gap / 11 * 16;

            gap = (screenwidth - painLeft - 60 - 60) / 3;
            int cardHeight3 = gap / 16 * 8;

            // Non-featured layout: first rows of 2, 4 and 6 columns from first.one, first.two and
            // first.three, then one titled section for each second entry.
            if (type != 8888) {
                vKong.setVisibility(View.GONE);
                // Padding is in raw pixels, not dp.
                mRecyclerView.setPadding(120, 35, 120, 35);

                ////////////////////////////////  21 片片
                for (int i = 0; i < (myfirst.getOne().getProlist().size()); i++) {
                    ent = new ItemEntryBean();
                    pb = myfirst.getOne().getProlist().get(i);
                    ent.setSid(pb.getSid());
                    ent.setNotShowName(false); //显示名称
                    ent.setName(pb.getName());
                    ent.setHassubtitle(pb.isHassubtitle());
                    ent.setHasvoice(pb.isHasvoice());
                    ent.setLogo(pb.getLogo());
                    ent.setBiglogo(pb.getBiglogo());
                    ent.setPf(pb.getPf());
                    ent.setQuality(pb.getQuality());
                    allItems.add(ent);

                    // A grid adapter is added only when the loop reaches the row's last column
                    // (index 1 for two columns); with fewer items none is added, and further items
                    // still go into allItems without an adapter of their own.
                    if (i == 1) {
                        com.alibaba.android.vlayout.layout.GridLayoutHelper v = new com.alibaba.android.vlayout.layout.GridLayoutHelper(2);
                        v.setHGap(spacingLarge);
                        v.setVGap(spacingSmall);
                        v.setMargin(0, 20, 0, spacingSmall);
                        // The adapter gets the shared allItems list, which keeps growing after
                        // this call; the row's card height comes in as the last argument.
                        ItemCardAdapter adapter = new ItemCardAdapter(getContext(), v, allItems, 2, cardHeight2);
                        rowList.add(adapter);
                    }

                }
                ////////////////////////////////  42 片片
                for (int i = 0; i < (myfirst.getTwo().getProlist().size()); i++) {
                    ent = new ItemEntryBean();
                    pb = myfirst.getTwo().getProlist().get(i);
                    ent.setSid(pb.getSid());
                    ent.setNotShowName(false);
                    ent.setName(pb.getName());
                    ent.setHassubtitle(pb.isHassubtitle());
                    ent.setHasvoice(pb.isHasvoice());
                    ent.setLogo(pb.getLogo());
                    ent.setBiglogo(pb.getBiglogo());
                    ent.setPf(pb.getPf());
                    ent.setQuality(pb.getQuality());
                    allItems.add(ent);

                    // Same rule for four columns: the adapter appears once the fourth item (index
                    // 3) is added.
                    if (i == 3) {
                        com.alibaba.android.vlayout.layout.GridLayoutHelper v = new com.alibaba.android.vlayout.layout.GridLayoutHelper(4);
                        v.setHGap(spacingLarge);
                        v.setVGap(spacingSmall);
                        v.setMargin(0, 20, 0, spacingSmall);
                        ItemCardAdapter adapter = new ItemCardAdapter(getContext(), v, allItems, 4, cardHeight4);
                        rowList.add(adapter);
                    }
                }

                ////////////////////////////////  63 片片
                for (int i = 0; i < (myfirst.getThree().getProlist().size()); i++) {
                    // Unlike the other rows, setNotShowName is not called for this row, so the
                    // entry keeps its default.
                    ent = new ItemEntryBean();
                    pb = myfirst.getThree().getProlist().get(i);
                    ent.setSid(pb.getSid());
                    ent.setName(pb.getName());
                    ent.setHassubtitle(pb.isHassubtitle());
                    ent.setHasvoice(pb.isHasvoice());
                    ent.setLogo(pb.getLogo());
                    ent.setBiglogo(pb.getBiglogo());
                    ent.setPf(pb.getPf());
                    ent.setQuality(pb.getQuality());
                    allItems.add(ent);


                    if (i == 5) {
                        com.alibaba.android.vlayout.layout.GridLayoutHelper v = new com.alibaba.android.vlayout.layout.GridLayoutHelper(6);
                        v.setHGap(spacingLarge);
                        v.setVGap(spacingSmall);
                        v.setMargin(0, 0, 0, spacingSmall);
                        // Six-column cards are 20 px shorter than cardHeight6, e.g. 380 in the
                        // 1920 px example.
                        ItemCardAdapter adapter = new ItemCardAdapter(getContext(), v, allItems, 6, cardHeight6 - 20);
                        rowList.add(adapter);
                    }
                }

                List<MovieItemBean.DataBean.SecondBean> mysecondlist = newlist.getData().getSecond();
                // A null second list skips all sections; a null one or two inside a section throws
                // and ends in the catch.
                for (int i = 0; mysecondlist != null && i < mysecondlist.size(); i++) {
                    MovieItemBean.DataBean.SecondBean second = mysecondlist.get(i);
                    // The subtitle entry carries only a title and takes its own slot in allItems,
                    // matching the SubtitleAdapter added next.
                    ItemEntryBean subtitle = new ItemEntryBean();
                    subtitle.setTitle(second.getTitle());
                    allItems.add(subtitle);
                    SubtitleAdapter subtitleAdapter = new SubtitleAdapter(getContext());
                    rowList.add(subtitleAdapter);


                    ////////////////////////////////  33
                    MovieItemBean.DataBean.SecondBean.OneBean oneBean = second.getOne();
                    for (int j = 0; j < (oneBean.getProlist().size()); j++) {
                        pb = oneBean.getProlist().get(j);
                        ItemEntryBean ent3 = new ItemEntryBean();
                        // Three-column entries also carry cardHeight3 themselves, while this row's
                        // adapter gets cardHeight3 - 15.
                        ent3.setHeight(cardHeight3);
                        ent3.setSid(pb.getSid());
                        ent3.setName(pb.getName());
                        ent3.setNotShowName(false);
                        ent3.setHassubtitle(pb.isHassubtitle());
                        ent3.setHasvoice(pb.isHasvoice());
                        ent3.setLogo(pb.getLogo());
                        ent3.setBiglogo(pb.getBiglogo());
                        ent3.setPf(pb.getPf());
                        ent3.setQuality(pb.getQuality());
                        allItems.add(ent3);
                        // Added after the third item (index 2); these helpers swap the gaps, with
                        // spacingSmall horizontal and spacingLarge vertical, though both are 30 by
                        // default.
                        if (j == 2) {
                            com.alibaba.android.vlayout.layout.GridLayoutHelper v = new com.alibaba.android.vlayout.layout.GridLayoutHelper(3);
                            v.setHGap(spacingSmall);
                            v.setVGap(spacingLarge);
                            v.setMargin(0, 10, 0, spacingLarge);
                            ItemCardAdapter adapter = new ItemCardAdapter(getContext(), v, allItems, 3, cardHeight3 - 15);
                            rowList.add(adapter);
                        }
                    }

                    ////////////////////////////////  66
                    MovieItemBean.DataBean.SecondBean.TwoBean twoBean = second.getTwo();
                    for (int j = 0; j < (twoBean.getProlist().size()); j++) {
                        pb = twoBean.getProlist().get(j);
                        ItemEntryBean ent6 = new ItemEntryBean();
                        ent6.setSid(pb.getSid());
                        ent6.setName(pb.getName());
                        ent6.setHassubtitle(pb.isHassubtitle());
                        ent6.setHasvoice(pb.isHasvoice());
                        ent6.setLogo(pb.getLogo());
                        ent6.setBiglogo(pb.getBiglogo());
                        ent6.setPf(pb.getPf());
                        ent6.setQuality(pb.getQuality());
                        allItems.add(ent6);
                        if (j == 5) {
                            com.alibaba.android.vlayout.layout.GridLayoutHelper v = new com.alibaba.android.vlayout.layout.GridLayoutHelper(6);
                            v.setHGap(spacingSmall);
                            v.setVGap(spacingLarge);
                            v.setMargin(0, 0, 0, spacingLarge);
                            ItemCardAdapter adapter = new ItemCardAdapter(getContext(), v, allItems, 6, cardHeight6 - 20);
                            rowList.add(adapter);
                        }
                    }

                }

            } else { //精选内容
                // Featured layout: a three-column row from first.one and a six-column row from
                // first.two, with first.three not read; vKong stays invisible but keeps its space,
                // unlike GONE above.
                vKong.setVisibility(View.INVISIBLE);
                mRecyclerView.setPadding(120, 35, 120, 35);
                //第一行
                ////////////////////////////////  3
                for (int i = 0; i < (myfirst.getOne().getProlist().size()); i++) {
                    ent = new ItemEntryBean();
                    pb = myfirst.getOne().getProlist().get(i);
                    ent.setSid(pb.getSid());
                    ent.setNotShowName(false); //显示名称
                    ent.setName(pb.getName());
                    ent.setHassubtitle(pb.isHassubtitle());
                    ent.setHasvoice(pb.isHasvoice());
                    ent.setLogo(pb.getLogo());
                    ent.setBiglogo(pb.getBiglogo());
                    ent.setPf(pb.getPf());
                    ent.setQuality(pb.getQuality());
                    allItems.add(ent);

                    if (i == 2) {
                        // Kept in spacingDecoration; unlike the non-featured first rows, this one
                        // has no top margin.
                        spacingDecoration = new com.alibaba.android.vlayout.layout.GridLayoutHelper(3);
                        spacingDecoration.setHGap(spacingLarge);
                        spacingDecoration.setVGap(spacingSmall);
                        spacingDecoration.setMargin(0, 0, 0, spacingSmall);
                        ItemCardAdapter adapter = new ItemCardAdapter(getContext(), spacingDecoration, allItems, 3, cardHeight3);
                        rowList.add(adapter);

                    }
                }
                //第二行
                ////////////////////////////////  66
                for (int i = 0; i < (myfirst.getTwo().getProlist().size()); i++) {
                    ent = new ItemEntryBean();
                    pb = myfirst.getTwo().getProlist().get(i);
                    ent.setSid(pb.getSid());
                    ent.setNotShowName(false);
                    ent.setName(pb.getName());
                    ent.setHassubtitle(pb.isHassubtitle());
                    ent.setHasvoice(pb.isHasvoice());
                    ent.setLogo(pb.getLogo());
                    ent.setBiglogo(pb.getBiglogo());
                    ent.setPf(pb.getPf());
                    ent.setQuality(pb.getQuality());
                    allItems.add(ent);

                    if (i == 5) {
                        com.alibaba.android.vlayout.layout.GridLayoutHelper v = new com.alibaba.android.vlayout.layout.GridLayoutHelper(6);
                        v.setHGap(spacingLarge);
                        v.setVGap(spacingSmall);
                        v.setMargin(0, 0, 0, spacingSmall);
                        ItemCardAdapter adapter = new ItemCardAdapter(getContext(), v, allItems, 6, cardHeight6 - 20);
                        rowList.add(adapter);

                    }
                }

                List<MovieItemBean.DataBean.SecondBean> mysecondlist = newlist.getData().getSecond();
                for (int i = 0; mysecondlist != null && i < mysecondlist.size(); i++) {
                    MovieItemBean.DataBean.SecondBean second = mysecondlist.get(i);
                    ItemEntryBean subtitle = new ItemEntryBean();
                    subtitle.setTitle(second.getTitle());
                    allItems.add(subtitle);
                    SubtitleAdapter subtitleAdapter = new SubtitleAdapter(getContext());
                    rowList.add(subtitleAdapter);

                    ////////////////////////////////  33
                    MovieItemBean.DataBean.SecondBean.OneBean oneBean = second.getOne();
                    for (int j = 0; j < (oneBean.getProlist().size()); j++) {
                        pb = oneBean.getProlist().get(j);
                        ItemEntryBean ent3 = new ItemEntryBean();
                        ent3.setHeight(cardHeight3);
                        ent3.setSid(pb.getSid());
                        ent3.setName(pb.getName());
                        ent3.setNotShowName(false);
                        ent3.setHassubtitle(pb.isHassubtitle());
                        ent3.setHasvoice(pb.isHasvoice());
                        ent3.setLogo(pb.getLogo());
                        ent3.setBiglogo(pb.getBiglogo());
                        ent3.setPf(pb.getPf());
                        ent3.setQuality(pb.getQuality());
                        allItems.add(ent3);
                        if (j == 2) {
                            com.alibaba.android.vlayout.layout.GridLayoutHelper v = new com.alibaba.android.vlayout.layout.GridLayoutHelper(3);
                            v.setHGap(spacingSmall);
                            v.setVGap(spacingLarge);
                            v.setMargin(0, 10, 0, spacingLarge);
                            // In the featured layout the three-column adapter gets the full
                            // cardHeight3, with no 15 px reduction.
                            ItemCardAdapter adapter = new ItemCardAdapter(getContext(), v, allItems, 3, cardHeight3);
                            rowList.add(adapter);
                        }
                    }

                    ////////////////////////////////  66
                    MovieItemBean.DataBean.SecondBean.TwoBean twoBean = second.getTwo();
                    for (int j = 0; j < (twoBean.getProlist().size()); j++) {
                        pb = twoBean.getProlist().get(j);
                        ItemEntryBean ent6 = new ItemEntryBean();
                        ent6.setSid(pb.getSid());
                        ent6.setName(pb.getName());
                        ent6.setHassubtitle(pb.isHassubtitle());
                        ent6.setHasvoice(pb.isHasvoice());
                        ent6.setLogo(pb.getLogo());
                        ent6.setBiglogo(pb.getBiglogo());
                        ent6.setPf(pb.getPf());
                        ent6.setQuality(pb.getQuality());
                        allItems.add(ent6);
                        if (j == 5) {
                            com.alibaba.android.vlayout.layout.GridLayoutHelper v = new com.alibaba.android.vlayout.layout.GridLayoutHelper(6);
                            v.setHGap(spacingSmall);
                            v.setVGap(spacingLarge);
                            v.setMargin(0, 0, 0, spacingLarge);
                            ItemCardAdapter adapter = new ItemCardAdapter(getContext(), v, allItems, 6, cardHeight6 - 20);
                            rowList.add(adapter);
                        }
                    }

                }

            }

            // Reached only when parsing and building succeed; setAdapters replaces the delegate's
            // adapters with rowList in its order, and the notify call redraws the list.
            rowAdapter.setAdapters(rowList);
            rowAdapter.notifyDataSetChanged();

        } catch (Exception ps) {
            ps.printStackTrace();
            // The stack trace prints first; the list stays empty from the clears above.
            if (callback != null) callback.onLoadFailed();
        }
    }

    /**
     * Static accessors and setters expose this fragment's fields to other classes holding the
     * instance; each setter returns the value it stored.
     */
    public static int getCurrentType(HomeVLayoutFragment fragment) {
        return fragment.currentType;
    }

    public static int getIndex(HomeVLayoutFragment fragment) {
        return fragment.index;
    }

    public static Random getRandom(HomeVLayoutFragment fragment) {
        return fragment.random;
    }

    public static TransitionDrawable getTransitionDrawable(HomeVLayoutFragment fragment) {
        return fragment.transitionDrawable;
    }

    public static int[] getBgResIds(HomeVLayoutFragment fragment) {
        return fragment.bgResIds;
    }

    public static int getPrevBgIndex(HomeVLayoutFragment fragment) {
        return fragment.prevBgIndex;
    }

    public static ImageView getHomeBgImage(HomeVLayoutFragment fragment) {
        return fragment.homeBgImage;
    }

    public static Drawable getDefaultBg(HomeVLayoutFragment fragment) {
        return fragment.defaultBg;
    }

    public static Context getAppContext(HomeVLayoutFragment fragment) {
        return fragment.mContext;
    }

    public static int setIndex(HomeVLayoutFragment fragment, int newIndex) {
        fragment.index = newIndex;
        return newIndex;
    }

    public static int setPrevBgIndex(HomeVLayoutFragment fragment, int newPrevBgIndex) {
        fragment.prevBgIndex = newPrevBgIndex;
        return newPrevBgIndex;
    }

    public static Resources setResources(HomeVLayoutFragment fragment, Resources newResources) {
        fragment.resources = newResources;
        return newResources;
    }

    public static TransitionDrawable setTransitionDrawable(HomeVLayoutFragment fragment, TransitionDrawable newTransitionDrawable) {
        fragment.transitionDrawable = newTransitionDrawable;
        return newTransitionDrawable;
    }

    public static Drawable setDefaultBg(HomeVLayoutFragment fragment, Drawable newDefaultBg) {
        fragment.defaultBg = newDefaultBg;
        return newDefaultBg;
    }

    /**
     * Starts the video player for one program: sid becomes a string, from is fixed at "0", the
     * VodProgram travels as intent_param1 and isAuto as "0". mContext must already be set by
     * onCreateView.
     */
    public void playProgram(String language, int sid, String logo, String name, String isDspwd) {
        VodProgram vodProgramp = new VodProgram();
        vodProgramp.setLanguage(language);
        vodProgramp.setSid(sid + "");
        vodProgramp.setLogo(logo);
        vodProgramp.setName(name);
        vodProgramp.setIsdspwd(isDspwd);
        vodProgramp.setFrom("0");

        Intent pintent = new Intent(mContext, BaseVideoViewActivity.class);
        pintent.putExtra("intent_param1", vodProgramp);
        pintent.putExtra("isAuto", "0");
        mContext.startActivity(pintent);
    }

    /**
     * Replaces any earlier callback; null turns off both notifications.
     */
    public void setCallback(HomeVLayoutFragment.RowCallback callback) {
        this.callback = callback;
    }


}
