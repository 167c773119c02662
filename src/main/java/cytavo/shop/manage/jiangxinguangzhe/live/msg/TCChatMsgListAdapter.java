/*
 * Adapts a list of chat entries to a ListView, showing a sender line and a content line per row
 * and reporting row taps to an optional listener. The adapter reads the caller's list directly, so
 * new messages go into that same list, followed by a data-set-changed notification.
 */
package cytavo.shop.manage.jiangxinguangzhe.live.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.entity.TCChatEntity;

/**
 * 直播间聊天列表，每条显示发送者和内容，新消息时滚到底部
 */
public class TCChatMsgListAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onMsgItemClick(TCChatEntity entity);
    }

    private Context mContext;
    private ArrayList<TCChatEntity> mList;
    private OnItemClickListener mOnItemClickListener;

    public TCChatMsgListAdapter(Context context, ListView listView, ArrayList<TCChatEntity> list) {
        mContext = context;
        // Not copied: getCount and getView read this list on every call.
        mList = list;
        // Always-scroll transcript mode makes the list jump to its last row whenever the data set
        // changes, even if the user had scrolled up.
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so a reused row keeps its old texts and listener until they are
        // overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_msg, parent, false);
        }
        final TCChatEntity entity = mList.get(position);
        TextView tv_sender = (TextView) convertView.findViewById(R.id.tv_sender);
        TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        tv_sender.setText(entity.getSenderName());
        // Visibility is set both ways on every bind; setting only GONE would leave a recycled row
        // hidden for a later message that has a sender.
        tv_sender.setVisibility(entity.getSenderName() == null ? View.GONE : View.VISIBLE);
        tv_content.setText(entity.getContent());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMsgItemClick(entity);
                }
            }
        });
        return convertView;
    }
}
