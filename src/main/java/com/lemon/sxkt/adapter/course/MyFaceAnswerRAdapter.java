/*
 * Shows one RecyclerView row per MyFaceAnswerModel, with the course name, subject, meeting status,
 * date and time range. The course name in every row comes from the shared coursesModel, so
 * setCoursesModel has to be called before rows are bound; everything else comes from that row's
 * model. The energy line is shown only when the stored VIP type is not 1 and the stored
 * isShowEnergy flag is true. Tapping a row hands its bind-time position to the callback given to
 * setCallBackInterfaceInt, if one is set.
 */
package com.lemon.sxkt.adapter.course;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.mine.MyFaceAnswerModel;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyFaceAnswerRAdapter extends RecyclerView.Adapter<MyFaceAnswerRAdapter.ItemViewHolder> {
    /**
     * May be null, in which case getItemCount reports 0. setData only swaps the reference, so the
     * caller must notify the adapter itself.
     */
    private List<MyFaceAnswerModel> data;
    private Context mContext;
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;
    /**
     * Read on every bind for tvFaceName, so it must be non-null before the first row is bound.
     */
    public CoursesModel coursesModel;

    public void setCoursesModel(CoursesModel coursesModel) {
        this.coursesModel = coursesModel;
    }

    public void setCallBackInterfaceInt(BackInterface.CallBackInterfaceInt callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
    }


    public MyFaceAnswerRAdapter(List<MyFaceAnswerModel> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    public void setData(List<MyFaceAnswerModel> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        try {
            if (null != data) {
                return data.size();
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_myface_answer, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        holder.tvFaceName.setText(coursesModel.getCourseName());
        holder.tvFaceCourse.setText(mContext.getString(R.string.str_learn39) + "  " + data.get(position).getSubject());
        // Both settings are read through MySPUtilsName.getSP on each bind, with defaults 0 and
        // false, so a change shows when rows are next bound.
        int isVipT = (int) MySPUtilsName.getSP("user_vip_type", 0);
        boolean isShowEnergy = (boolean) MySPUtilsName.getSP("isShowEnergy", false);
        if (isVipT != 1 && isShowEnergy) {
            holder.tvUseEnergy.setText(mContext.getString(R.string.str_learn28) + "  " + data.get(position).getUseEnergyNum());
            holder.layoutUseEnergy.setVisibility(View.VISIBLE);
            if (data.get(position).getUseEnergyNum() != 0) {
                //深色
                holder.tvUseEnergy.setTextColor(ContextCompat.getColor(mContext, R.color.colorTalkTag));
                holder.imvUseEnergy.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_play_energy_no));
            } else {
                //正常
                holder.tvUseEnergy.setTextColor(ContextCompat.getColor(mContext, R.color.colorPlayEnergy));
                holder.imvUseEnergy.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_play_energy));
            }
        }

        String facestateName = mContext.getString(R.string.str_learn40) + "  ";
        // Statuses "1", "0", "-1" and "2" each set a label; "-1" shows only the prefix. Any other
        // value leaves tvFaceState untouched.
        switch (data.get(position).getMeetingStatus()) {
            case "1":
                String zxzd = facestateName + mContext.getString(R.string.str_learn42) + "...";
                holder.tvFaceState.setText(zxzd);
                // Only the text after the prefix turns red: the span starts at the prefix length
                // and ends at the full length.
                TextUtils.setTextPositionColor(facestateName.length(), zxzd.length(), zxzd, R.color.colorRedWord, holder.tvFaceState);
                break;
            case "0":
                String dxzd = facestateName + mContext.getString(R.string.str_learn43);
                holder.tvFaceState.setText(dxzd);
                break;
            case "-1":
                holder.tvFaceState.setText(facestateName);
                break;
            case "2":
                String ywc = facestateName + mContext.getString(R.string.str_learn41);
                holder.tvFaceState.setText(ywc);
                int useEnergyNum = data.get(position).getUseEnergyNum();
                if (useEnergyNum != 0) {
                    //已扣除就不显示 扣除了多少
                    holder.layoutUseEnergy.setVisibility(View.GONE);

                }
                break;
        }
        // A parsed date is re-formatted with the same pattern, so month and day come out
        // zero-padded and anything after the date is dropped. An unparsed date is shown as stored.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = dateFormat.parse(data.get(position).getMeetingDate().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        String newDateString = date != null ? dateFormat.format(date) : String.valueOf(data.get(position).getMeetingDate()).trim();
        // The pixel size captured when the holder was created is restored first, because the
        // layout listener below may have shrunk this recycled view for an earlier item.
        holder.tvFaceTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.faceTimeTextSize);
        // Hours and minutes are joined unpadded, so a begin of 9 and 0 and an end of 10 and 30
        // read "9:0～10:30" after the date.
        holder.tvFaceTime.setText(newDateString + " " + data.get(position).getBeginHour() + ":" +
                data.get(position).getBeginMinute() + "～" + data.get(position).getEndHour() + ":" +
                data.get(position).getEndMinute());

        // The line count is known only after layout, so the check waits for the next global layout
        // pass. It then removes itself, so it runs once per bind.
        holder.tvFaceTime.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.tvFaceTime.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int lineCount = holder.tvFaceTime.getLineCount();
                if (lineCount > 1) {
                    // setTextSize(float) takes scaled pixels, unlike the raw-pixel size restored
                    // above.
                    holder.tvFaceTime.setTextSize(12);
                }
            }
        });


        // The click reports the position captured at bind time, not the holder's current adapter
        // position.
        holder.layoutAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from AntiShake.check for this view id drops the click.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (callBackInterfaceInt != null) {
                    callBackInterfaceInt.backInt(position);
                }
            }
        });
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvFaceName)
        TextView tvFaceName;
        @BindView(R.id.tvFaceTime)
        TextView tvFaceTime;
        @BindView(R.id.tvFaceCourse)
        TextView tvFaceCourse;
        @BindView(R.id.tvFaceState)
        TextView tvFaceState;
        @BindView(R.id.layoutAll)
        LinearLayout layoutAll;
        @BindView(R.id.imvUseEnergy)
        ImageView imvUseEnergy;
        @BindView(R.id.tvUseEnergy)
        TextView tvUseEnergy;
        @BindView(R.id.layoutUseEnergy)
        LinearLayout layoutUseEnergy;
        /**
         * Holds tvFaceTime's inflated size in pixels, which onBindViewHolder restores before each
         * bind.
         */
        final float faceTimeTextSize;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must come after ButterKnife.bind, because tvFaceTime is null until then.
            faceTimeTextSize = tvFaceTime.getTextSize();
        }
    }
}
