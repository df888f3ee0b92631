/*
 * Shows the user's list of posted orders. onCreate shows the loading dialog, reads the user id
 * into userToken and starts loadTask on a background thread. The runnables and handler in the
 * fields are constructed with this activity, so they share the coordinates, lists and adapters
 * declared here. The back arrow closes the screen with a reverse slide animation.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.adapter.HistoryTaskAdapter;
import com.sylaria.weixiu.adapter.NearbyOrderAdapter;
import com.sylaria.weixiu.b.HelpMeSend;
import com.sylaria.weixiu.b.RepairRequest;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;

public class MineFaDanA extends BaseActivity implements View.OnClickListener {

    HttpHelper netHelper;
    private HistoryTaskAdapter orderAdapter;
    HttpHelper dataHelper;
    private ImageView backButton;
    ListView listView;
    String userToken;
    private String orderNo;
    ProgressDialog loadingDialog;
    /**
     * Created empty at construction, so background tasks can add rows to it from the start without
     * a null check.
     */
    ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
    HistoryTaskAdapter adapter;
    ArrayList<HelpMeSend> pendingList;
    ArrayList<RepairRequest> itemList;
    double startLat;
    double startLng;
    double otherLat;
    double otherLng;
    double endLat;
    double endLng;
    private TextView titleText;
    private TextView statusText;
    private TextView timeText;
    NearbyOrderAdapter historyAdapter;
    private ArrayList<HelpMeSend> orderList;
    private String sendType = "send";
    String role = "B";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fadan);
        initViews();
        loadData();
    }

    private void loadData() {
        userToken = UserPrefs.getUserId(MineFaDanA.this);
        new Thread(loadTask).start();
    }

    private void initViews() {
        // The dialog is shown before the views are bound and before loadData starts the task, so
        // it covers the whole first load.
        loadingDialog = new LoadingDialog(MineFaDanA.this, "正在拼命加载中...", R.anim.frame_anim);
        loadingDialog.show();
        backButton = (ImageView) findViewById(R.id.iv_back);
        listView = (ListView) findViewById(R.id.wv_fadan);
        backButton.setOnClickListener(this);
        listView.setOnItemClickListener(new TaskItemClickListener(MineFaDanA.this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("刷新列表");
        new Thread(loadTask).start();
    }

    /**
     * Built during construction in declaration order, before onCreate; of these, only loadTask is
     * started by this class's own methods.
     */
    Runnable refreshTask = new LoadHistoryTask(this);
    Runnable fetchTask = new LoadSendTasksTask(this);
    Runnable loadTask = new LoadBTasksTask(this);
    Handler handler = new FaDanHandler(this);
    Runnable reloadTask = new ParseLocationTask(this);
}
