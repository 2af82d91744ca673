/*
 * Connects a host game to Huawei Mobile Services for startup, sign-in, purchases, play sessions
 * and play-time limits, driven by the app and activity callbacks the host forwards.
 * attachBaseContext loads the AGConnect config, and onMainActivityCreate initializes the JOS
 * client and creates the floating buoy. login launches the sign-in activity after a delay.
 * onActivityResult routes the returned intent by request code, either to sign-in handling (player
 * lookup, listener callback, session start, periodic limit check) or to purchase handling (parse,
 * then consume consumables). mActivity, mPlayersClient, mPlayer and mSessionId are shared across
 * these steps, so onMainActivityCreate must run before login and the host must forward
 * onActivityResult, onResume, onStop and onDestroy.
 */
package com.cloud.sdk.huaweisdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.widget.Toast;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.config.LazyInputStream;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.entity.StartIapActivityReq;
import com.huawei.hms.iap.entity.StartIapActivityResult;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PayAgent {
    private Activity mActivity;
    /**
     * Request code used when starting the sign-in activity; onActivityResult compares against it
     * to send the intent to handleSignInResult, so it must stay different from purchaseReqCode.
     */
    private static int authRequestCode = 358324023;
    /**
     * Set by login; gets onSuccess with the id and display name after the player lookup, or
     * onFailure with a status code string when init or sign-in fails. It is null until login runs,
     * and every use checks for that.
     */
    private ILoginResultListener mLoginResultListener;
    /**
     * Player from the last successful getCurrentPlayer; submitPlayerEvent sends nothing while this
     * is null.
     */
    private Player mPlayer;
    /**
     * Created in onMainActivityCreate; onResume shows the floating window and onPause hides it,
     * each guarded against null.
     */
    private BuoyClient mBuoyClient;

    /**
     * 华为支付请求码
     */
    private static int purchaseReqCode = 164612422;
    private static final String PAY_TYPE = "huaweipay";
    // huawei sdk version
    private static final String PAY_VERSION = "5.0.4.303";
    /**
     * Created in currentPlayerInfo after sign-in; until then submitPlayerEvent and
     * getPlayerExtraInfo do nothing.
     */
    private PlayersClient mPlayersClient;
    /**
     * Static, so the flag is shared by every instance and outlives any single activity;
     * handleSignInResult writes it on both outcomes.
     */
    private static boolean isLogin;
    /**
     * Event names compared with equals in submitPlayerEvent to decide whether a session is opened
     * or closed.
     */
    private static String GAMEBEGIN = "GAMEBEGIN";
    private static String GAMEEND = "GAMEEND";
    /**
     * Transaction id from the server reply to GAMEBEGIN. Non-null means a session is open, so
     * further GAMEBEGIN calls (such as every onResume) send nothing until GAMEEND clears it. It is
     * also passed to getPlayerExtraInfo.
     */
    private String mSessionId;
    private boolean isPayAgain = false;
    /**
     * Bound to the main looper, so the periodic check runs on the UI thread where its AlertDialog
     * can be shown; onDestroy removes the runnable from this same handler.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Empty hook: the host may call it and nothing happens, like the other empty lifecycle methods
     * below.
     */
    public void onApplicationCreate(Application application) {

    }

    public void onApplicationTerminate(Context context) {

    }

    public void onApplicationLowMemory(Context context) {

    }

    public void onApplicationConfigurationChanged(Context context, Configuration configuration) {

    }

    /**
     * Replaces the AGConnect config source with agconnect-services.json read from assets through a
     * lazy stream supplier. Call it from the application's attachBaseContext so the config is in
     * place before any HMS client is created.
     */
    public void attachBaseContext(Application application) {
        AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(application);
        config.overlayWith(new LazyInputStream(application) {
            public InputStream get(Context context) {
                // If the asset cannot be opened, the exception is printed and null is returned, so
                // the overlay gets no stream instead of throwing.
                try {
                    // open the json through InputStream & return
                    return context.getAssets().open("agconnect-services.json");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    public void reportUserGameInfoData(Activity activity, Map map) {

    }

    public void onMainActivityCreate(final Activity activity) {
        // The cast relies on getApplicationContext returning the Application object.
        HuaweiMobileServicesUtil.setApplication((Application) activity.getApplicationContext());
        // 初始化
        mActivity = activity;
        JosApps.getJosAppsClient(activity).init(new AppParams(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME,
                new AntiAddictionCallback() {
                    @Override
                    public void onExit() {
                        // 出现这个情况，游戏通过退出方式来处理,自动弹框。
                        Toast.makeText(mActivity, "你已超出防沉迷规定时间，游戏正在退出", Toast.LENGTH_LONG).show();
                        // Waits 3 * 1000 = 3000 ms so the long toast can be read, then finishes
                        // the activity, kills the process and calls System.exit.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mActivity != null) {
                                    mActivity.finish();
                                }
                                Process.killProcess(Process.myPid());
                                System.exit(0);
                            }
                        }, 3 * 1000L);
                    }
                })).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogTool.i("初始化成功 | init success , activity=" + activity);
                LogTool.i("checkAppUpdate.");
                // First update check after init succeeds; handleSignInResult runs another after
                // sign-in.
                checkAppUpdate(mActivity);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                LogTool.i("huawei init failed, " + e.getMessage());
                // Only an ApiException carries a status code, so other init failures are logged
                // but never reach the listener. The listener is also null unless login was called
                // before the failure arrived.
                if (e instanceof ApiException) {
                    int status = ((ApiException) e).getStatusCode();
                    if (mLoginResultListener != null) {
                        mLoginResultListener.onFailure(String.valueOf(status));
                    }
                }
            }
        });
        // 初始化悬浮球
        mBuoyClient = Games.getBuoyClient(activity);
    }

    public void jumpSpecialArea(Activity activity) {

    }

    /**
     * Routes by request code only; resultCode is not checked, because the sign-in and purchase
     * parsers read success from the intent. Intents with other codes are logged and ignored.
     */
    public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
        LogTool.i("华为 onActivityResult activity=" + activity);
        LogTool.i("requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        if (authRequestCode == requestCode) {
            handleSignInResult(data);
        } else if (purchaseReqCode == requestCode) {
            handlePurchaseResult(data);
        }
    }

    /**
     * Needs both the intent and the activity stored in onMainActivityCreate; if either is missing
     * the result is logged and dropped.
     */
    private void handlePurchaseResult(Intent data) {
        if (data == null) {
            LogTool.e("handlePurchaseResult data is null");
            return;
        }
        if (mActivity == null) {
            LogTool.e("handlePurchaseResult mActivity is null.");
            return;
        }

        PurchaseResultInfo result = Iap.getIapClient(mActivity).parsePurchaseResultInfoFromIntent(data);
        LogTool.i("purchaseResultInfo getReturnCode=" + result.getReturnCode() +
                ", getErrMsg=" + result.getErrMsg());
        // Example: return code 0 with kind 0 consumes the purchase by its token. Kind 1 or 2 only
        // logs the order value looked up by developer payload. The code logged as owned first
        // consumes, then runs the success steps as well.
        switch (result.getReturnCode()) {
            case -1:
                LogTool.i("payment failed.");
                break;
            case 60051:
                LogTool.i("product owned.");
                try {
                    String inAppPurchaseData = result.getInAppPurchaseData();
                    LogTool.i("owned inAppPurchaseData=" + inAppPurchaseData);
                    // The owned branch checks that the data and token are non-empty before
                    // consuming. The success branch below parses without those checks and relies
                    // on its catch.
                    if (!TextUtils.isEmpty(inAppPurchaseData)) {
                        InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                        if (inAppPurchaseDataBean.getKind() == 0 &&
                                !TextUtils.isEmpty(inAppPurchaseDataBean.getPurchaseToken())) {
                            //type为0并且getPurchaseToken不为空   消耗型商品
                            consumeOwnedPurchase(mActivity, inAppPurchaseDataBean.getPurchaseToken(), true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogTool.i("product owned inAppPurchaseData failed.");
                }
                // falls through: an owned product continues with the success handling
            case 0:
                LogTool.i("payment success.");
                try {
                    String inAppPurchaseData = result.getInAppPurchaseData();
                    InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                    LogTool.i("payment success=" + inAppPurchaseDataBean.getProductName());
                    // Kind 0 is treated as consumable and consumed. Kinds 1 and 2 are not
                    // consumed; their developer payload is the key passed to
                    // UtilHuawei.getOrderValueForKey and the value is logged.
                    if (inAppPurchaseDataBean.getKind() == 0) {
                        // 消耗型商品
                        // 消耗商品
                        consumeOwnedPurchase(mActivity, inAppPurchaseDataBean.getPurchaseToken(), true);
                    } else if (1 == inAppPurchaseDataBean.getKind()) {
                        String developerId = inAppPurchaseDataBean.getDeveloperPayload();
                        LogTool.i("发货信息：" + UtilHuawei.getOrderValueForKey(mActivity, developerId));
                    } else if (2 == inAppPurchaseDataBean.getKind()) {
                        String developerId = inAppPurchaseDataBean.getDeveloperPayload();
                        LogTool.i("发货信息：" + UtilHuawei.getOrderValueForKey(mActivity, developerId));
                    }
                } catch (Exception e) {
                    // Parse failures, including null purchase data, are caught here so nothing is
                    // thrown back into onActivityResult.
                    e.printStackTrace();
                    LogTool.i("支付成功，InAppPurchaseData解析失败" + e.getMessage());
                }
                break;
            case 60006:
                LogTool.i("查询商品类型与PMS定义不符。" + result.getErrMsg());
                break;
            case 60000:
                LogTool.i("cancel payment.");
                break;
            default:
                LogTool.i("未知错误。" + result.getErrMsg());
                break;
        }
    }

    // 消耗
    private void consumeOwnedPurchase(final Activity activity, String purchaseToken, final boolean isTest) {

        // Consumes by purchase token asynchronously and returns at once; the outcome is only
        // visible in the log. On success the returned purchase data is parsed and its developer
        // payload is used to look up and log the order value.
        LogTool.i("消耗商品执行消耗操作.");
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        // 必须filed，购买令牌，使用商品查询或支付接口返回的InAppPurchaseData结构体里的purchaseToken
        req.setPurchaseToken(purchaseToken);
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(activity).consumeOwnedPurchase(req);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult consumeOwnedPurchaseResult) {

                LogTool.i("consumeOwnedPurchase onSuccess ReturnCode="
                        + consumeOwnedPurchaseResult.getReturnCode()
                        + ", returnMsg=" + consumeOwnedPurchaseResult.getErrMsg());
                String inAppPurchaseData = consumeOwnedPurchaseResult.getConsumePurchaseData();
                LogTool.i("consumeOwnedPurchase: inAppPurchaseData=" + inAppPurchaseData);
                // Empty consume data skips parsing; a JSONException is printed and logged, nothing
                // more.
                if (!TextUtils.isEmpty(inAppPurchaseData)) {
                    try {
                        InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                        String developerId = inAppPurchaseDataBean.getDeveloperPayload();
                        LogTool.i("发货信息：" + UtilHuawei.getOrderValueForKey(activity, developerId));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogTool.i("解析ConsumePurchaseData失败。" + e.getMessage());
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {

            @Override
            public void onFailure(Exception e) {

                LogTool.i("consumeOwnedPurchase onFailure:");
                LogTool.i(e.getMessage());
                // Only an IapApiException exposes a Status and return code; for other exceptions
                // just the message is logged.
                if (e instanceof IapApiException) {
                    IapApiException iSasApiException = (IapApiException) e;
                    Status status = iSasApiException.getStatus();
                    int returnCode = iSasApiException.getStatusCode();
                    LogTool.i("status=" + status.toString());
                    LogTool.i("returnCode=" + returnCode);
                }
            }
        });
    }

    /**
     * On success this sets isLogin, logs the tokens, then starts the player lookup and an update
     * check. The listener's onSuccess comes later from currentPlayerInfo, not from here.
     */
    private void handleSignInResult(Intent data) {
        if (data == null) {
            LogTool.i("handleSignInResult data is null");
            return;
        }
        Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
        if (authAccountTask.isSuccessful()) {
            LogTool.i("sign in success.");
            // The sign-in is successful, and the user's ID information and authorization code are obtained.
            isLogin = true;
            AuthAccount authAccount = authAccountTask.getResult();
            // The authorization code and ID token are logged only as "empty" or "***", so their
            // values never reach the log.
            LogTool.i("serverAuthCode:" + (TextUtils.isEmpty(authAccount.getAuthorizationCode()) ? "empty" : "***"));
            LogTool.i("idToken:" + (TextUtils.isEmpty(authAccount.getIdToken()) ? "empty" : "***"));
            LogTool.i("accountFlag:" + authAccount.getAccountFlag());
            // Without the activity from onMainActivityCreate the player is never fetched, so the
            // listener gets no onSuccess and no session starts.
            if (mActivity != null) {
                currentPlayerInfo(mActivity);
                LogTool.i("checkAppUpdate.");
                checkAppUpdate(mActivity);
            } else {
                LogTool.i("mActivity is null.");
            }
        } else {
            LogTool.e("parseAuthResultFromIntent failed");
            // The sign-in failed.
            LogTool.e("登录失败。msg=" + ((ApiException) authAccountTask.getException()).getStatusCode());
            isLogin = false;
            if (mLoginResultListener != null) {
                mLoginResultListener.onFailure(String.valueOf(((ApiException) authAccountTask.getException()).getStatusCode()));
            }
        }
    }

    /**
     * Stores the players client in a field for the session and limit-check code. On success it
     * keeps the player, reports an id and display name to the listener, starts a session and
     * schedules the limit check.
     */
    private void currentPlayerInfo(Activity activity) {
        mPlayersClient = Games.getPlayersClient(activity);
        // 获取当前游戏接口
        Task<Player> playerTask = mPlayersClient.getCurrentPlayer();
        playerTask.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                mPlayer = player;
                String openId = player.getOpenId();
                // Example: an empty open id with player id "p1" gives the listener "p1" as the id.
                if (TextUtils.isEmpty(player.getOpenId())) {
                    openId = player.getPlayerId();
                }
                if (mLoginResultListener != null) {
                    mLoginResultListener.onSuccess(openId, player.getDisplayName());
                }

                LogTool.i("getPlayerInfo Success, player info: ");
                LogTool.i("getPlayerId=" + player.getPlayerId());
                LogTool.i("getOpenId=" + player.getOpenId());
                LogTool.i("getUnionId=" + player.getUnionId());
                LogTool.i("getAccessToken=" + (TextUtils.isEmpty(player.getAccessToken()) ? "empty" : "***"));
                LogTool.i("getDisplayName=" + player.getDisplayName());
                LogTool.i("getLevel=" + player.getLevel());
                // Opens the session once the player is known. removeCallbacks before postDelayed
                // keeps a repeated sign-in from running two loops; the first check runs after 3000
                // ms.
                submitPlayerEvent(GAMEBEGIN);
                mHandler.removeCallbacks(mTimeCounterRunnable);
                mHandler.postDelayed(mTimeCounterRunnable, 3 * 1000L);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                if (e instanceof ApiException) {
                    int rtnCode = ((ApiException) e).getStatusCode();
                    LogTool.e("getPlayerInfo failed, status: " + rtnCode);
                }
            }
        });
    }

    /**
     * Sends an event only for GAMEBEGIN with no open session or GAMEEND with an open one; every
     * other combination does nothing. A begin event uses a fresh random UUID, an end event reuses
     * mSessionId as that argument.
     */
    private void submitPlayerEvent(String eventType) {
        if (mPlayersClient != null && mPlayer != null) {
            UUID uuid = UUID.randomUUID();
            String uuidStr = uuid.toString();
            // Example: with session "abc" open, onStop passes "abc" with GAMEEND, and mSessionId
            // is then cleared.
            if (mSessionId != null && eventType.equals(GAMEEND)) {
                uuidStr = mSessionId;
            }
            // mSessionId is set only in the success callback, so it stays null until the server
            // reply arrives.
            if (mSessionId == null && eventType.equals(GAMEBEGIN)) {
                Task<String> taskTraceId =
                        mPlayersClient.submitPlayerEvent(mPlayer.getPlayerId(), uuidStr, eventType);
                // 异步返回submitPlayerEvent的结果
                taskTraceId.addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String traceId) {
                        // 设置唯一标识
                        try {
                            // The reply is JSON text whose transactionId becomes the session id.
                            // If parsing fails, no session is recorded and the next GAMEBEGIN
                            // sends again.
                            JSONObject json = new JSONObject(traceId);
                            mSessionId = json.getString("transactionId");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        LogTool.i("begin submitPlayerEvent traceId: " + traceId);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        if (e instanceof ApiException) {
                            int rtnCode = ((ApiException) e).getStatusCode();
                            LogTool.i("rtnCode:" + rtnCode);
                        }
                    }
                });
            } else if (mSessionId != null && eventType.equals(GAMEEND)) {
                Task<String> taskTraceId =
                        mPlayersClient.submitPlayerEvent(mPlayer.getPlayerId(), uuidStr, eventType);
                // The session ends here, so the next GAMEBEGIN starts a new one.
                mSessionId = null;
                // A failed end event is only logged; mSessionId is already null, so it is not
                // retried.
                taskTraceId.addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String traceId) {
                        LogTool.i("end submitPlayerEvent traceId: " + traceId);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        if (e instanceof ApiException) {
                            int rtnCode = ((ApiException) e).getStatusCode();
                            LogTool.i("rtnCode:" + rtnCode);
                        }
                    }
                });
            }
        }
    }

    /**
     * Checks player limits using the current session id. An account without real-name verification
     * gets a reminder. A real-named minor at 90 or more minutes today gets an exit dialog, and its
     * OK button finishes the activity and kills the process.
     */
    private void getPlayerExtraInfo(final Activity activity) {
        if (mPlayersClient != null) {
            Task<PlayerExtraInfo> task1 = mPlayersClient.getPlayerExtraInfo(mSessionId);
            task1.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
                @Override
                public void onSuccess(PlayerExtraInfo playerExtraInfo) {
                    if (playerExtraInfo != null) {
                        LogTool.i("是否实名 IsRealName: " + playerExtraInfo.getIsRealName() +
                                ", 是否成年 IsAdult: " + playerExtraInfo.getIsAdult() +
                                ", 当前玩家对应的playerId: " + playerExtraInfo.getPlayerId() +
                                ", 获取玩家当天的游戏时长，单位为分钟 PlayerDuration: " + playerExtraInfo.getPlayerDuration());
                        boolean isExit = false;
                        String message = null;
                        // Real-name is checked first, so an unverified account gets only the
                        // reminder and never the exit, whatever its play time. Example: verified,
                        // minor, 95 minutes gives the exit dialog; 60 minutes gives no dialog.
                        if (!playerExtraInfo.getIsRealName()) {
                            message = "当前账号还没实名认证，请尽快进行认证。避免影响游戏体验。";
                        } else if (!playerExtraInfo.getIsAdult() && (playerExtraInfo.getPlayerDuration() >= 90)) {
                            isExit = true;
                            // 适龄提示
                            message = "按照防沉迷规定，当前的游戏时长已经到达一个半小时，请点击“确定”退出游戏。";
                        }
                        // A null message means neither rule applied, so no dialog is shown.
                        if (!TextUtils.isEmpty(message)) {
                            final boolean finalIsExit = isExit;
                            // setCancelable(false) means the dialog can only be closed with its
                            // button, so Back cannot skip the exit path.
                            new AlertDialog.Builder(activity).setTitle("提示").setMessage(message).setCancelable(false)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // 是否需要退出游戏
                                            if (finalIsExit) {
                                                // 退出
                                                if (mActivity != null) {
                                                    mActivity.finish();
                                                }
                                                Process.killProcess(Process.myPid());
                                            }
                                        }
                                    }).show();
                        }
                    } else {
                        LogTool.i("Player extra info is empty.");
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    e.printStackTrace();
                    if (e instanceof ApiException) {
                        int rtnCode = ((ApiException) e).getStatusCode();
                        LogTool.i("rtnCode:" + rtnCode);
                    }
                }
            });
        }
    }

    // 每隔 15 分钟调用一次
    private Runnable mTimeCounterRunnable = new Runnable() {
        @Override
        public void run() {
            // A null activity skips only this round. The runnable reposts itself unconditionally
            // every 60 * 15 * 1000 = 900000 ms until onDestroy removes it.
            if (mActivity != null) {
                getPlayerExtraInfo(mActivity);
            }
            mHandler.postDelayed(this, 60 * 15 * 1000L);
        }
    };

    /**
     * Asks the update client for update info asynchronously. Only onUpdateInfo acts; the
     * store-error and market callbacks are empty, so those outcomes are ignored.
     */
    private void checkAppUpdate(final Activity activity) {
        final AppUpdateClient appUpdateClient = JosApps.getAppUpdateClient(activity);//这里的activity 是当前页面的activity
        CheckUpdateCallBack checkUpdateCallback = new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    // -11 and -12 are just the defaults used when the status or failcause extra is
                    // absent.
                    int status = intent.getIntExtra("status", -11);
                    int rtnCode = intent.getIntExtra("failcause", -12);
                    String rtnMessage = intent.getStringExtra("failreason");
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    // The update dialog is shown only when the intent carries an ApkUpgradeInfo;
                    // any other or missing value leads only to the log line.
                    if (info instanceof ApkUpgradeInfo) {
                        appUpdateClient.showUpdateDialog(activity, (ApkUpgradeInfo) info, false);
                        LogTool.i("checkUpdatePop success");
                    }
                    LogTool.i("onUpdateInfo status: " + status + ", rtnCode: " + rtnCode + ", rtnMessage: "
                            + rtnMessage);
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {

            }

            @Override
            public void onMarketStoreError(int i) {

            }

            @Override
            public void onUpdateStoreError(int i) {

            }
        };
        appUpdateClient.checkAppUpdate(activity, checkUpdateCallback);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    public void onStart(Activity activity) {

    }

    public void onRestart(Activity activity) {

    }

    /**
     * Calls submitPlayerEvent on every resume, which sends nothing while a session is open or
     * before the player is known, so repeated resumes open at most one session.
     */
    public void onResume(Activity activity) {
        LogTool.i("onResume activity=" + activity);
        if (mBuoyClient != null) {
            mBuoyClient.showFloatWindow();
        }
        submitPlayerEvent(GAMEBEGIN);
    }

    /**
     * Only hides the buoy; the session is ended in onStop, not here.
     */
    public void onPause(Activity activity) {
        LogTool.i("onPause activity=" + activity);
        if (mBuoyClient != null) {
            mBuoyClient.hideFloatWindow();
        }
    }

    public void onStop(Activity activity) {
        // Closes the open session; the next onResume opens a new one, since mSessionId is cleared
        // here.
        submitPlayerEvent(GAMEEND);
    }

    public void onDestroy(Activity activity) {
        // Stops the periodic limit check; it does not end the session or hide the buoy.
        mHandler.removeCallbacks(mTimeCounterRunnable);
    }

    public void onConfigurationChanged(Activity activity, Configuration configuration) {

    }

    public void onNewIntent(Activity activity, Intent intent) {

    }

    public void jumpToSubsManagementActivity(final Activity activity) {
        // Requests an IAP activity of type 2 and, if the task yields a non-null result, starts it
        // from the given activity; failures are printed and logged.
        StartIapActivityReq req = new StartIapActivityReq();
        req.setType(2);
        Task<StartIapActivityResult> task = Iap.getIapClient(activity).startIapActivity(req);
        task.addOnSuccessListener(new OnSuccessListener<StartIapActivityResult>() {
            @Override
            public void onSuccess(StartIapActivityResult startIapActivityResult) {
                LogTool.i("jumpToSubsManagementActivity onSuccess");
                if (startIapActivityResult != null) {
                    startIapActivityResult.startActivity(activity);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                LogTool.e("jumpToSubsManagementActivity onFailure:" + e.getMessage());
            }
        });
    }

    public void login(final Activity activity, ILoginResultListener loginResultListener) {
        LogTool.i("华为登录开始 activity=" + activity);
        // Replaces any earlier listener, so only the latest caller is told the outcome.
        mLoginResultListener = loginResultListener;
        Handler handler = new Handler(Looper.getMainLooper());
        // The sign-in intent is launched 3000 ms later on the main thread. The result comes back
        // only if the host forwards onActivityResult.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                insideLogin(activity);
            }
        }, 3 * 1000L);
    }

    private void insideLogin(Activity activity) {
        LogTool.i("insideLogin activity=" + activity);
        // Uses the game default auth parameters plus an ID token request. The sign-in activity is
        // started with authRequestCode so onActivityResult can recognise its result.
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME)
                .setIdToken()
                .createParams();
        AccountAuthService authService = AccountAuthManager.getService(activity, authParams);
        activity.startActivityForResult(authService.getSignInIntent(), authRequestCode);
    }


    /**
     * Returns a fixed identifier whatever the context; getVersion below does the same with the
     * version constant.
     */
    public String getType(Context context) {
        return PAY_TYPE;
    }

    public String getVersion(Context context) {
        return PAY_VERSION;
    }
}
