/*
 * Shows HelpCourseListModel courses in a RecyclerView, one row per course with its title, an icon
 * and a state label derived from its play progress. Each row has two tap targets. Tapping the
 * whole row sends its position to the callback set by setCallBackInterface, and tapping the test
 * area sends it to the one set by setInterfaceInt. Both taps pass AntiShake.check first, and a tap
 * with no callback set does nothing.
 */
package com.lemon.sxkt.adapter.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.help.HelpCourseListModel;
import com.lemon.sxkt.httputils.Okutil;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpCourseInfoAdapter extends RecyclerView.Adapter<HelpCourseInfoAdapter.ItemViewHolder> {
    private List<HelpCourseListModel> data;
    private Context mContext;
    private BackInterface.CallBackInterfaceInt interfaceInt;
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;
    /**
     * Five drawable ids picked by position in onBindViewHolder. All five entries are the same
     * resource, so every row passes ic_learn_15.
     */
    private List<Integer> drawableList = new ArrayList<>();

    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    public void setCallBackInterface(BackInterface.CallBackInterfaceInt callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
    }

    public HelpCourseInfoAdapter(List<HelpCourseListModel> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        drawableList.add(R.mipmap.ic_learn_15);
        drawableList.add(R.mipmap.ic_learn_15);
        drawableList.add(R.mipmap.ic_learn_15);
        drawableList.add(R.mipmap.ic_learn_15);
        drawableList.add(R.mipmap.ic_learn_15);
    }

    /**
     * Replaces the list reference only; the adapter must be notified before rows change.
     */
    public void setData(List<HelpCourseListModel> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        try {
            if (data != null) {
                return data.size();
            }
        } catch (Exception e) {

        }
        return 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_help_course_info, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        holder.tvItemTitle.setText(StringUtils.replaceBraces(data.get(position).getCourse_name()));
        // position % drawableList.size() cycles through the five entries; for example, position 7
        // picks index 2.
        Okutil.set_image(data.get(position).getIcon_url(), mContext, drawableList.get(position % drawableList.size()), holder.imvItemIcon);
        Double proportion;
        // play_progress is a string. A null or unparsable value makes parseDouble throw, and the
        // progress then counts as 0. For example, "42.5" parses to 42.5 and takes the middle band
        // below.
        try {
            proportion = Double.parseDouble(data.get(position).getPlay_progress());
        } catch (Exception e) {
            proportion = 0.0;
        }
        // Three bands: 0 or less (including unparsable values) shows str_helpCourse3, 100 or more
        // shows str_helpCourse5, and anything between shows str_helpCourse6. A NaN value matches
        // none of them and keeps the recycled row's previous text.
        if (proportion <= 0) {
            holder.tvHelpState.setText(mContext.getString(R.string.str_helpCourse3));
            holder.tvHelpState.setTextColor(ContextCompat.getColor(mContext, R.color.colorHelpStateStart));
        } else if (proportion >= 100) {
            holder.tvHelpState.setText(mContext.getString(R.string.str_helpCourse5));
            holder.tvHelpState.setTextColor(ContextCompat.getColor(mContext, R.color.login1));
        } else if (proportion > 0 && proportion < 100) {
            holder.tvHelpState.setText(mContext.getString(R.string.str_helpCourse6));
            holder.tvHelpState.setTextColor(ContextCompat.getColor(mContext, R.color.login1));
        }
        // The listener captures the position given at bind time. It is set again on every
        // onBindViewHolder, so a recycled row reports its new position.
        holder.lineAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AntiShake.check is keyed by the tapped view's id; a true result drops the tap
                // before any callback runs.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (callBackInterfaceInt != null) {
                    callBackInterfaceInt.backInt(position);
                }
            }
        });
        holder.layoutHelpTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (interfaceInt != null) {
                    interfaceInt.backInt(position);
                }
            }
        });
    }

    /**
     * Holder for one course row; ButterKnife.bind fills the fields from the item layout.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;
        @BindView(R.id.tvHelpState)
        TextView tvHelpState;
        @BindView(R.id.lineAll)
        LinearLayout lineAll;
        @BindView(R.id.layoutHelpTest)
        LinearLayout layoutHelpTest;
        @BindView(R.id.imvItemIcon)
        ImageView imvItemIcon;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
