package zhx.application.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.bean.ImeTripMessage;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.util.SharedPrefUtils;

/**
 * <b> 某一类消息的列表 </b>
 * type：0 航班动态（按user_key），1 客票服务（按用户名），2 服务公告；打开即标记为已读
 */
public class MessageListActivity extends BaseActivity {

    private final List<ImeTripMessage> messages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("type", 0);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        String owner;
        if (type == 0) {
            tvTitle.setText(R.string.message_flight);
            owner = SharedPrefUtils.getString(this, "user_key", null);
        } else if (type == 1) {
            tvTitle.setText(R.string.message_ticket);
            owner = SharedPrefUtils.getString(this, "username", null);
        } else {
            tvTitle.setText(R.string.message_announcement);
            owner = null;
        }
        findViewById(R.id.im_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ImeTripMessageDao dao = ImeTripMessageDao.getInstance(this);
        // 未登录时不显示客票消息（同 getMessageReads）
        if (type != 1 || owner != null) {
            messages.addAll(dao.queryImeTripMessageList(String.valueOf(type), owner));
        }
        ListView lvMessage = (ListView) findViewById(R.id.lv_message);
        lvMessage.setEmptyView(findViewById(R.id.tv_empty));
        lvMessage.setAdapter(new MessageAdapter());

        //标记已读
        for (ImeTripMessage msg : messages) {
            if (msg.getIsRead() == 0) {
                msg.setIsRead(1);
                try {
                    dao.getImeTripMessageDao().update(msg);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public ImeTripMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
            }
            ImeTripMessage msg = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_message_title)).setText(msg.getTitle());
            ((TextView) convertView.findViewById(R.id.tv_message_time)).setText(msg.getTime());
            ((TextView) convertView.findViewById(R.id.tv_message_content)).setText(msg.getContent());
            return convertView;
        }
    }
}
