/*
 * Shows a vehicle's base information on one page of a vehicle-detail screen: device number, online
 * status, speed, last location and time, a grid of status icons, and the most recent site record.
 * Two HTTP requests fill the page once per created view, and only while it is visible. After that,
 * pushes arriving on the "base_information" RxBus channel update the status, speed, location and
 * icons live. The list `mipmaps` is shared by the server reply, the push handler and the grid
 * adapter. `integers` keeps a snapshot of the server's icon set, so pushes only redraw the options
 * the server reported.
 */
package com.prinenor.companyhelper.view.checkcar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.entity.otherentity.GpsData;
import com.prinenor.companyhelper.entity.requestentity.LatestOutsoilSiteReqEntity;
import com.prinenor.companyhelper.entity.responseentity.CheckCarBaseInformationResEntity;
import com.prinenor.companyhelper.entity.responseentity.LatestOutsoilSiteResEntity;
import com.obvatra.commonlibrary.base.BaseFragment;
import com.obvatra.commonlibrary.utils.DimenUtils;
import com.obvatra.dialoglibrary.helper.Dialogue;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxBus;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaseInfoFragment extends BaseFragment
{


    @BindView(R.id.rl_realtime_monitoring)
    RelativeLayout rlRealtimeMonitoring;
    @BindView(R.id.rl_latest_outsoil_site)
    RelativeLayout rlLatestOutsoilSite;
    @BindView(R.id.rl_car_certificate)
    RelativeLayout rlCarCertificate;
    @BindView(R.id.rl_outsoil_car_certificate)
    RelativeLayout rlOutsoilCarCertificate;
    @BindView(R.id.iv_arrow_latest_outsoil_site)
    ImageView ivArrowLatestOutsoilSite;
    @BindView(R.id.iv_arrow_car_certificate)
    ImageView ivArrowCarCertificate;
    @BindView(R.id.realtime_monitoring)
    TextView realtimeMonitoring;
    @BindView(R.id.device_number)
    TextView deviceNumber;
    @BindView(R.id.tv_device_number)
    TextView tvDeviceNumber;
    @BindView(R.id.speed)
    TextView speed;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.current_status)
    TextView currentStatus;
    @BindView(R.id.tv_current_status)
    TextView tvCurrentStatus;
    @BindView(R.id.last_location)
    TextView lastLocation;
    @BindView(R.id.tv_last_location)
    TextView tvLastLocation;
    @BindView(R.id.last_location_time)
    TextView lastLocationTime;
    @BindView(R.id.tv_last_location_time)
    TextView tvLastLocationTime;
    @BindView(R.id.latest_outsoil_site)
    TextView latestOutsoilSite;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_car_certificate_time)
    TextView tvCarCertificateTime;
    @BindView(R.id.outsoil_car)
    TextView outsoilCar;
    @BindView(R.id.tv_outsoil_car)
    TextView tvOutsoilCar;
    @BindView(R.id.outsoil_time)
    TextView outsoilTime;
    @BindView(R.id.tv_outsoil_time)
    TextView tvOutsoilTime;
    @BindView(R.id.car_certificate)
    TextView carCertificate;
    @BindView(R.id.outsoil_car_certificate)
    TextView outsoilCarCertificate;
    @BindView(R.id.outsoil_site)
    TextView outsoilSite;
    @BindView(R.id.tv_outsoil_site)
    TextView tvOutsoilSite;
    @BindView(R.id.site_name)
    TextView siteName;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.site_location)
    TextView siteLocation;
    @BindView(R.id.tv_site_location)
    TextView tvSiteLocation;
    Unbinder unbinder;
    /**
     * Sent as the key of both requests; it is read from the arguments in initData.
     */
    private String mDeviceNo;
    /**
     * Drawable ids that the grid shows, one cell per entry. The base-info reply and judgeStatus
     * rebuild it, and HomeAdapter reads it directly.
     */
    private ArrayList<Integer> mipmaps = new ArrayList<>();
    private HomeAdapter mAdapter;
    /**
     * First entry of the base-info reply; it is kept for the fields that are filled after the icon
     * loop.
     */
    private CheckCarBaseInformationResEntity.DataBean mDataBean;
    /**
     * Set from setUserVisibleHint. loadData needs it, together with isViewCreated, before it fires
     * the requests.
     */
    private boolean isVisible;
    /**
     * Set once doBusiness has bound the grid and registered the bus, so requests never run before
     * the views exist.
     */
    private boolean isViewCreated;
    private String mVehicleNo;
    /**
     * Copy of mipmaps taken after the server reply. judgeStatus checks it to decide which options
     * the vehicle has, so a push adds no option the server did not list.
     */
    private List<Integer> integers = new ArrayList<>();

    /**
     * Builds the fragment with both identifiers in its arguments. The keys must match the ones
     * initData reads back.
     */
    public static BaseInfoFragment getInstance(String deviceNo, String vehicleNo)
    {
        BaseInfoFragment sf = new BaseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mDeviceNo", deviceNo);
        bundle.putString("mVehicleNumber", vehicleNo);
        sf.setArguments(bundle);
        return sf;
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_base_info;
    }

    /**
     * A null bundle leaves both identifiers null, and the requests then send null.
     */
    @Override
    public void initData(Bundle bundle)
    {
        if (bundle != null)
        {
            mDeviceNo = bundle.getString("mDeviceNo");
            mVehicleNo = bundle.getString("mVehicleNumber");
        }
    }

    @Override
    protected void initPresenter()
    {

    }

    @Override
    public void initView(Bundle savedInstanceState, View v)
    {

    }

    @Override
    protected void initEvent()
    {

    }

    /**
     * Runs after the view is bound. The bus is registered first, so pushes are already handled.
     * The grid uses 4 columns to match the cell width HomeAdapter computes. The flag is set before
     * loadData so that a fragment which is already visible loads at once.
     */
    @Override
    public void doBusiness(Context mContext)
    {
        registerCar();
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recyclerView.setAdapter(mAdapter = new HomeAdapter());
        isViewCreated = true;
        loadData();

    }

    /**
     * Fires both requests only when the view exists and the page is visible, whichever of the two
     * happens last. Both flags are then cleared, so switching pages back and forth does not reload
     * until a new view is created.
     */
    private void loadData()
    {
        if (isViewCreated && isVisible)
        {
            getCarBaseInformation();
            getCarLatestOutsoilSite();
            isVisible = false;
            isViewCreated = false;

        }
    }

    /**
     * Fetches the latest site record for the device and fills the three site rows. Errors are
     * ignored, so the rows keep their previous text.
     */
    private void getCarLatestOutsoilSite()
    {
        LatestOutsoilSiteReqEntity latestOutsoilSiteReqEntity = new LatestOutsoilSiteReqEntity();
        latestOutsoilSiteReqEntity.setPhoneNum(mDeviceNo);

        HttpManager.getDomainService(HttpApiService.class)
                .latestOutsoilSite(latestOutsoilSiteReqEntity)
                .map(new BaseHttpResultFunction<>())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<LatestOutsoilSiteResEntity.DataBean>(new RxManager())
                {
                    @Override
                    public void onNext(LatestOutsoilSiteResEntity.DataBean data)
                    {
                        // Views are null after onDestroyView unbinds them, so a reply that arrives
                        // after the view is gone is dropped.
                        if (tvSiteName == null || tvOutsoilTime == null || tvSiteLocation == null)
                        {
                            return;
                        }
                        tvSiteName.setText(data.getSiteName());

                        // A site time that contains "0001" is shown as blank. Any other time has
                        // its "T" separator turned into a space, so "AAAA-BB-CCTDD:EE:FF" displays
                        // as "AAAA-BB-CC DD:EE:FF".
                        if (!data.getSiteTime().contains("0001"))
                        {

                            String replace = data.getSiteTime().replace("T", " ");
                            tvOutsoilTime.setText(replace);
                        } else
                        {
                            tvOutsoilTime.setText("");
                        }

                        tvSiteLocation.setText(data.getSiteAddress());
                    }

                    @Override
                    protected void onError(String code, String detail, String message)
                    {

                    }
                });
    }

    /**
     * Fetches the base information, shows a loading dialog until the reply or error arrives, then
     * rebuilds the icon grid and fills the status fields.
     */
    private void getCarBaseInformation()
    {
        Dialogue.create(getContext()).setType(Dialogue.TYPE_LOADING).setText("正在请求数据...").setLoadingTime(1000).show();

        HttpManager.getDomainService(HttpApiService.class)
                .checkCarBaseInformation(mDeviceNo)
                .map(new BaseHttpResultFunction<>())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<CheckCarBaseInformationResEntity.DataBean>>(new RxManager())
                {
                    @Override
                    public void onNext(List<CheckCarBaseInformationResEntity.DataBean> list)
                    {
                        // The dialog is dismissed before the empty check, so an empty list still
                        // closes it.
                        Dialogue.dismiss();
                        // An empty response leaves the page as it is. Only the first entry is
                        // used.
                        if (list.isEmpty()) return;
                        mDataBean = list.get(0);
                        // Clears the icons from any earlier reply, so they do not pile up.
                        mipmaps.clear();

                        // Each status entry whose option name is one of the seven labels below and
                        // whose isOk is exactly 1 or 0 adds one on/off icon. Any other name or
                        // value adds nothing, so the grid can be shorter than the status list.
                        for (int i = 0, size = mDataBean.getSsStatus().size(); i < size; i++)
                        {
                            CheckCarBaseInformationResEntity.DataBean.SsStatusBean ssStatusBean = mDataBean.getSsStatus().get(i);


                            if (ssStatusBean.getOptionName().equals("ACC") && ssStatusBean.getIsOk() == 1)
                            {
                                mipmaps.add(R.mipmap.basicinformation_acc_on);
                            } else if (ssStatusBean.getOptionName().equals("ACC") && ssStatusBean.getIsOk() == 0)
                            {
                                mipmaps.add(R.mipmap.basicinformation_acc_basicinformation_acc_off);
                            } else if (ssStatusBean.getOptionName().equals("左转") && ssStatusBean.getIsOk() == 1)
                            {
                                mipmaps.add(R.mipmap.basicinformation_left_on);
                            } else if (ssStatusBean.getOptionName().equals("左转") && ssStatusBean.getIsOk() == 0)
                            {
                                mipmaps.add(R.mipmap.basicinformation_left_off);
                            } else if (ssStatusBean.getOptionName().equals("右转") && ssStatusBean.getIsOk() == 1)
                            {
                                mipmaps.add(R.mipmap.basicinformation_right_on);
                            } else if (ssStatusBean.getOptionName().equals("右转") && ssStatusBean.getIsOk() == 0)
                            {
                                mipmaps.add(R.mipmap.basicinformation_right_off);
                            } else if (ssStatusBean.getOptionName().equals("远光灯") && ssStatusBean.getIsOk() == 1)
                            {
                                mipmaps.add(R.mipmap.basicinformation_distancelight_on);
                            } else if (ssStatusBean.getOptionName().equals("远光灯") && ssStatusBean.getIsOk() == 0)
                            {
                                mipmaps.add(R.mipmap.basicinformation_distancelight_off);
                            } else if (ssStatusBean.getOptionName().equals("近光灯") && ssStatusBean.getIsOk() == 1)
                            {
                                mipmaps.add(R.mipmap.basicinformation_passinlight_on);
                            } else if (ssStatusBean.getOptionName().equals("近光灯") && ssStatusBean.getIsOk() == 0)
                            {
                                mipmaps.add(R.mipmap.basicinformation_passinlight_off);
                            } else if (ssStatusBean.getOptionName().equals("油路") && ssStatusBean.getIsOk() == 1)
                            {
                                mipmaps.add(R.mipmap.basicinformation_fuelshutoff_on);
                            } else if (ssStatusBean.getOptionName().equals("油路") && ssStatusBean.getIsOk() == 0)
                            {
                                mipmaps.add(R.mipmap.basicinformation_fuelshutoff_off);
                            } else if (ssStatusBean.getOptionName().equals("刹车") && ssStatusBean.getIsOk() == 1)
                            {
                                mipmaps.add(R.mipmap.basicinformation_brake_on);
                            } else if (ssStatusBean.getOptionName().equals("刹车") && ssStatusBean.getIsOk() == 0)
                            {
                                mipmaps.add(R.mipmap.basicinformation_brake_off);
                            }
                            mAdapter.notifyDataSetChanged();

                        }


                        // Snapshot of the server's icon set, which later pushes in judgeStatus
                        // need. It is taken before the view-null check, so it is kept even when
                        // the view is gone.
                        integers = (List<Integer>) mipmaps.clone();

                        if (tvDeviceNumber == null || tvCurrentStatus == null || tvSpeed == null
                                || tvLastLocation == null || tvLastLocationTime == null)
                        {
                            return;
                        }
                        // Shows the device number masked by replace, which needs at least 3
                        // characters.
                        tvDeviceNumber.setText(replace(mDataBean.getDeviceNo()));
                        // Any of these four device status strings counts as "在线" in green. Every
                        // other value, including an unknown one, counts as "离线" in grey.
                        if (mDataBean.getDeviceStatusStr().equals("行驶")
                                || mDataBean.getDeviceStatusStr().equals("停车")
                                || mDataBean.getDeviceStatusStr().equals("熄火")
                                || mDataBean.getDeviceStatusStr().equals("定位失败"))
                        {
                            tvCurrentStatus.setText("在线");
                            tvCurrentStatus.setTextColor(getResources().getColor(R.color.color_39dea7));
                        } else
                        {
                            tvCurrentStatus.setText("离线");
                            tvCurrentStatus.setTextColor(getResources().getColor(R.color.color_c7cad1));
                        }

                        tvSpeed.setText(mDataBean.getSpeed() + "Km/h");
                        tvLastLocation.setText(mDataBean.getSerAddress());

                        // A time containing "0001" is blanked. Otherwise the "(3天以前)" suffix is
                        // removed and the rest of the text is shown unchanged.
                        if (mDataBean.getLastDWTime().contains("0001"))
                        {
                            tvLastLocationTime.setText("");
                        } else if (mDataBean.getLastDWTime().contains("(3天以前)"))
                        {
                            tvLastLocationTime.setText(mDataBean.getLastDWTime().replace("(3天以前)", ""));
                        } else
                        {
                            tvLastLocationTime.setText(mDataBean.getLastDWTime());
                        }

                    }

                    @Override
                    protected void onError(String code, String detail, String message)
                    {
                        Dialogue.dismiss();
                    }
                });

    }


    /**
     * Toggles the two collapsible sections. Tapping a header switches its rows between GONE and
     * VISIBLE and swaps the arrow icon to match.
     */
    @OnClick({R.id.latest_outsoil_site, R.id.car_certificate})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.latest_outsoil_site:
                // The visibility of siteName decides the state of all six site rows, which are
                // always switched together.
                if (siteName.getVisibility() == View.GONE)
                {
                    siteName.setVisibility(View.VISIBLE);
                    tvSiteName.setVisibility(View.VISIBLE);
                    outsoilTime.setVisibility(View.VISIBLE);
                    tvOutsoilTime.setVisibility(View.VISIBLE);
                    siteLocation.setVisibility(View.VISIBLE);
                    tvSiteLocation.setVisibility(View.VISIBLE);
                    ivArrowLatestOutsoilSite.setImageResource(R.mipmap.cheliangxiangqing_shangla);
                } else
                {
                    siteName.setVisibility(View.GONE);
                    tvSiteName.setVisibility(View.GONE);
                    outsoilTime.setVisibility(View.GONE);
                    tvOutsoilTime.setVisibility(View.GONE);
                    siteLocation.setVisibility(View.GONE);
                    tvSiteLocation.setVisibility(View.GONE);
                    ivArrowLatestOutsoilSite.setImageResource(R.mipmap.cheliangxiangqing_xiala);
                }
                break;
            case R.id.car_certificate:
                if (rlCarCertificate.getVisibility() == View.GONE)
                {
                    rlCarCertificate.setVisibility(View.VISIBLE);
                    ivArrowCarCertificate.setImageResource(R.mipmap.cheliangxiangqing_shangla);
                } else
                {
                    rlCarCertificate.setVisibility(View.GONE);
                    ivArrowCarCertificate.setImageResource(R.mipmap.cheliangxiangqing_xiala);
                }
                break;
        }
    }

    /**
     * Binds the annotated fields to the inflated root. Every field access elsewhere depends on
     * this happening before doBusiness.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Unbinding sets the bound views to null, and the null checks in the callbacks rely on that.
     * The bus channel is unregistered here to match registerCar in doBusiness.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
        RxBus.getInstance().unregister("base_information");
    }

    /**
     * Subscribes to live GPS pushes on the main thread. Each push recomputes the online status
     * from the age of the fix, redraws the icons, and updates the time, speed and address.
     */
    private void registerCar()
    {
        RxBus.getInstance().register("base_information")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GpsData>()
                {
                    @Override
                    public void accept(GpsData gpsModel) throws Exception
                    {
                        Log.e("BaseInfoFragment==>", gpsModel + "");
                        // A push already queued when the view was destroyed is dropped, as the
                        // requests' late replies are.
                        if (tvCurrentStatus == null) return;
                        int speed = gpsModel.getSpeed();
                        List<Integer> status = gpsModel.getStatus();
                        String gpsDateTime = gpsModel.getGpsDateTime();
                        long newDate = System.currentTimeMillis();
                        String newDate1 = gpsDateTime.replace("T", " ");
                        // If the time cannot be parsed, date2Milllis returns 0. The gap is then
                        // the whole time since the epoch in minutes, so the push shows "离线".
                        long oldDate = date2Milllis(newDate1);
                        // minutes since the last GPS fix
                        int gapMinutes = (int) ((newDate - oldDate) / 1000 / 60);
                        String flag = "";
                        // Integer division truncates the gap. A fix 10 min 59 s old gives 10,
                        // which is not over 10 and shows "在线". A fix 11 minutes old gives 11 and
                        // shows "离线".
                        if (gapMinutes > 10)
                        {
                            flag = "离线";
                        } else
                        {
                            if (status.contains(2))
                            {
                                if (speed > 0)
                                {
                                    flag = "在线";
                                } else if (speed == 0)
                                {
                                    if (status.contains(1))
                                    {
                                        flag = "在线";
                                    } else
                                    {
                                        flag = "在线";
                                    }
                                }
                            } else
                            {
                                flag = "在线";
                            }

                        }

                        // Runs before the text updates, so the icon grid is redrawn even on a push
                        // that marks the vehicle offline.
                        judgeStatus(status);
                        tvCurrentStatus.setText(flag);
                        if (flag.equals("在线"))
                        {
                            tvCurrentStatus.setTextColor(getResources().getColor(R.color.color_39dea7));
                        } else
                        {
                            tvCurrentStatus.setTextColor(getResources().getColor(R.color.color_c7cad1));
                        }
                        // Shows the fix time with its "T" already replaced, and with the "+08:00"
                        // suffix turned into a space.
                        tvLastLocationTime.setText(newDate1.replace("+08:00", " "));
                        DecimalFormat df = new DecimalFormat(".00");
                        String mileage = "" + gpsModel.getMileage();
                        tvSpeed.setText(speed + " Km/h");
                        tvLastLocation.setText(gpsModel.getPoi().getAddress() + "");
                    }
                });
    }

    /**
     * Rebuilds mipmaps from a push's status codes. For each option present in the server snapshot
     * `integers`, it adds the on icon if its code is in the list and the off icon if not. The
     * order is fixed: 1, 11, 12, 13, 14, 7, 10. If no base reply has arrived yet, `integers` is
     * empty and the grid is cleared.
     */
    private void judgeStatus(List<Integer> status)
    {
        mipmaps.clear();
        if (integers.contains(R.mipmap.basicinformation_acc_on) || integers.contains(R.mipmap.basicinformation_acc_basicinformation_acc_off))
        {
            if (status.contains(1))
            {
                mipmaps.add(R.mipmap.basicinformation_acc_on);
            } else
            {
                mipmaps.add(R.mipmap.basicinformation_acc_basicinformation_acc_off);
            }
        }
        if (integers.contains(R.mipmap.basicinformation_left_on) || integers.contains(R.mipmap.basicinformation_left_off))
        {
            if (status.contains(11))
            {
                mipmaps.add(R.mipmap.basicinformation_left_on);
            } else
            {
                mipmaps.add(R.mipmap.basicinformation_left_off);
            }
        }
        if (integers.contains(R.mipmap.basicinformation_right_on) || integers.contains(R.mipmap.basicinformation_right_off))
        {
            if (status.contains(12))
            {
                mipmaps.add(R.mipmap.basicinformation_right_on);
            } else
            {
                mipmaps.add(R.mipmap.basicinformation_right_off);
            }
        }
        if (integers.contains(R.mipmap.basicinformation_distancelight_on) || integers.contains(R.mipmap.basicinformation_distancelight_off))
        {
            if (status.contains(13))
            {
                mipmaps.add(R.mipmap.basicinformation_distancelight_on);
            } else
            {
                mipmaps.add(R.mipmap.basicinformation_distancelight_off);
            }
        }
        if (integers.contains(R.mipmap.basicinformation_passinlight_on) || integers.contains(R.mipmap.basicinformation_passinlight_off))
        {
            if (status.contains(14))
            {
                mipmaps.add(R.mipmap.basicinformation_passinlight_on);
            } else
            {
                mipmaps.add(R.mipmap.basicinformation_passinlight_off);
            }
        }
        if (integers.contains(R.mipmap.basicinformation_fuelshutoff_on) || integers.contains(R.mipmap.basicinformation_fuelshutoff_off))
        {
            if (status.contains(7))
            {
                mipmaps.add(R.mipmap.basicinformation_fuelshutoff_on);
            } else
            {
                mipmaps.add(R.mipmap.basicinformation_fuelshutoff_off);
            }
        }
        if (integers.contains(R.mipmap.basicinformation_brake_on) || integers.contains(R.mipmap.basicinformation_brake_off))
        {
            if (status.contains(10))
            {
                mipmaps.add(R.mipmap.basicinformation_brake_on);
            } else
            {
                mipmaps.add(R.mipmap.basicinformation_brake_off);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" text in the device's default time zone.
     * DateFormat.parse(String) ignores trailing text such as an offset. On failure it returns 0
     * rather than throwing.
     */
    private long date2Milllis(String date)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        long millionSeconds = 0;
        try
        {
            d = sdf.parse(date);
            millionSeconds = d.getTime();
        } catch (ParseException e)
        {
            e.printStackTrace();
        }

        return millionSeconds;
    }

    /**
     * Records visibility and tries loadData. If the view is not created yet, the load waits for
     * doBusiness.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            isVisible = true;
            loadData();
        } else
        {
            isVisible = false;
        }
    }

    /**
     * Masks characters 3 to 7 with five asterisks: "ABCDEFGHIJK" becomes "ABC*****IJK". A string
     * shorter than 8 is masked to its end. A string shorter than 3 makes StringBuilder throw.
     */
    public String replace(String src)
    {
        StringBuilder stringBuilder = new StringBuilder(src);

        stringBuilder.replace(3, 8, "*****");
        return stringBuilder.toString();
    }

    /**
     * Grid adapter that reads the fragment's mipmaps list directly. Any change to that list must
     * be followed by notifyDataSetChanged, or the grid shows stale cells.
     */
    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder>
    {


        @Override
        public HomeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_grid_mipmap, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position)
        {
            // The position indexes mipmaps as it is at bind time. This is safe because every
            // change to the list is followed by a notify on the main thread.
            holder.iv.setImageResource(mipmaps.get(position));
        }

        @Override
        public int getItemCount()
        {
            return mipmaps.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder
        {
            ImageView iv;

            public MyViewHolder(View view)
            {
                super(view);
                iv = view.findViewById(R.id.iv);

                // Each cell is a quarter of the screen width less 20dp, to fit the 4-column grid.
                // For example, a 1080px-wide screen at density 3 gives (1080 - 60) / 4 = 255px.
                int screenWith = (DimenUtils.getScreenWidth() - DimenUtils.dpToPxInt(20)) / 4;
                ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                layoutParams.width = screenWith;
                iv.setLayoutParams(layoutParams);
            }
        }
    }

}
