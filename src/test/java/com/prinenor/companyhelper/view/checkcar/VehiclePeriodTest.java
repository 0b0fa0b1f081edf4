/*
 * Calls the app's HttpApiService directly against the BackendTest backend, bypassing the views,
 * and checks the periods and sums the alarm and mileage tabs show. Before each test, login signs
 * in as admin and takes the service from HttpManager. Each call blocks on the first emitted reply.
 * The type ids used are 1 for daily, 2 for a custom range and 3 for monthly, and the mileage and
 * alarm helpers build their requests with different defaults for missing dates.
 */
package com.prinenor.companyhelper.view.checkcar;

import static org.junit.Assert.assertEquals;

import com.obvatra.httplibrary.base.BaseResponseEntity;
import com.obvatra.httplibrary.http.HttpManager;
import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.entity.requestentity.AlarmDetailReqEntity;
import com.prinenor.companyhelper.entity.requestentity.AlarmStatusReqEntity;
import com.prinenor.companyhelper.entity.requestentity.MileageStatisticsReqEntity;
import com.prinenor.companyhelper.entity.responseentity.AlarmDetailsResEntity;
import com.prinenor.companyhelper.entity.responseentity.AlarmStatusResEntity;
import com.prinenor.companyhelper.entity.responseentity.MileageStatisticsResEntity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The periods and sums the alarm and mileage tabs rest on, asked through the app's HttpApiService. */
public class VehiclePeriodTest extends BackendTest {
    /**
     * Both dates are fixed when the class loads.
     */
    static final LocalDate TODAY = LocalDate.now(), YESTERDAY = TODAY.minusDays(1);
    private HttpApiService api;

    @Before
    public void login() {
        loginAs("admin");
        api = HttpManager.getDomainService(HttpApiService.class);
    }

    /**
     * Returns the whole response, not only its data, so a refusal's code and message can be
     * checked.
     */
    private BaseResponseEntity<MileageStatisticsResEntity.DataBean> mileage(int type, Object start, Object end) {
        MileageStatisticsReqEntity request = new MileageStatisticsReqEntity();
        request.setTypeId(type);
        // A missing date is sent as an empty string in this request.
        request.setStartDateTime(start == null ? "" : start.toString());
        request.setEndDateTime(end == null ? "" : end.toString());
        request.setVehicleNo("粤B12345");
        return api.checkCarMileageStatistics(request).blockingFirst();
    }

    private AlarmStatusResEntity.DataBean alarms(int type, Object start, Object end) {
        AlarmStatusReqEntity request = new AlarmStatusReqEntity();
        request.setTypeId(type);
        // Unlike mileage, a missing date stays null here.
        request.setStartDateTime(start == null ? null : start.toString());
        request.setEndDateTime(end == null ? null : end.toString());
        request.setVehicleNo("粤B12345");
        return api.checkCarAlarmInformation(request).blockingFirst().getData();
    }

    @Test
    public void mileageSumsTheDaysOfEachPeriod() {
        // A one-day custom range yields a single day entry.
        MileageStatisticsResEntity.DataBean yesterday = mileage(2, YESTERDAY, YESTERDAY).getData();
        int km = yesterday.getDaymilagestat().get(0).getMileage();
        // The reported mileage must equal the seeded track's length within 1 km.
        assertEquals(VehicleDetailTest.kilometres(backend.data, "860001", -1), km, 1);
        assertEquals(km, yesterday.getDaytotalmileage());
        // 30 L per 100 km (the seed's rate)
        assertEquals(km * 0.3, yesterday.getDaymilagestat().get(0).getOilcom(), 1);

        // Daily: the last 7 days, newest first, with today's totals.
        MileageStatisticsResEntity.DataBean daily = mileage(1, null, null).getData();
        // Seven entries: index 0 is today, 1 yesterday and 6 six days back, which has no mileage.
        assertEquals(7, daily.getDaymilagestat().size());
        assertEquals(TODAY.format(DateTimeFormatter.ofPattern("dd日")), daily.getDaymilagestat().get(0).getTitle());
        assertEquals(km, daily.getDaymilagestat().get(1).getMileage());
        // The daily total is today's entry alone, not the week's sum.
        assertEquals(daily.getDaymilagestat().get(0).getMileage(), daily.getDaytotalmileage());
        assertEquals(0, daily.getDaymilagestat().get(6).getMileage());

        // Monthly: the last 6 months with this month's totals, which the days of this month add up to.
        MileageStatisticsResEntity.DataBean monthly = mileage(3, null, null).getData();
        assertEquals(6, monthly.getDaymilagestat().size());
        assertEquals(TODAY.format(DateTimeFormatter.ofPattern("MM月")), monthly.getDaymilagestat().get(0).getTitle());
        // A custom range from the 1st of the month to today must give the same totals as the
        // monthly view's current month.
        MileageStatisticsResEntity.DataBean month = mileage(2, TODAY.withDayOfMonth(1), TODAY).getData();
        assertEquals(month.getDaytotalmileage(), monthly.getDaytotalmileage());
        assertEquals(month.getDaytotaltimes(), monthly.getDaytotaltimes());

        // Custom: every picked day, totals over all of them; a start after the end is refused.
        MileageStatisticsResEntity.DataBean days = mileage(2, YESTERDAY.minusDays(2), TODAY).getData();
        // The range is inclusive, so yesterday minus two days up to today is 4 entries.
        assertEquals(4, days.getDaymilagestat().size());
        // The earlier days add nothing in the seed, so the range total is yesterday plus today
        // within 1 km.
        assertEquals(km + daily.getDaytotalmileage(), days.getDaytotalmileage(), 1);
        BaseResponseEntity<MileageStatisticsResEntity.DataBean> refused = mileage(2, TODAY, YESTERDAY);
        // A start after the end comes back with code 1 and this message.
        assertEquals(1, refused.getCode());
        assertEquals("开始时间不能晚于结束时间", refused.getMessage());
    }

    @Test
    public void alarmsCountPerDayAndTypeAndTheDetailGoesBackFromTheEnd() {
        AlarmStatusResEntity.DataBean week = alarms(1, null, null);
        // Seven day entries, newest first; yesterday, at index 1, has two alarms.
        assertEquals(7, week.getAlarmDayData().size());
        assertEquals(TODAY.format(DateTimeFormatter.ofPattern("MM月dd日")), week.getAlarmDayData().get(0).getTitle());
        assertEquals(2, week.getAlarmDayData().get(1).getValue());
        // The end time is the last second of the period's final day.
        assertEquals(TODAY + " 23:59:59", week.getEndDateTime());

        AlarmStatusResEntity.DataBean yesterday = alarms(2, YESTERDAY, YESTERDAY);
        assertEquals(1, yesterday.getAlarmDayData().size());
        List<AlarmStatusResEntity.DataBean.AlermTypeListDataBean> types = yesterday.getAlermTypeListData();
        assertEquals(2, types.size());
        // Types come in id order, each with its count and its duration text.
        assertEquals("超速报警 1 30秒", types.get(0).getTitle() + " " + types.get(0).getValue() + " " + types.get(0).getTimer());
        assertEquals("进入围栏报警 1 40秒", types.get(1).getTitle() + " " + types.get(1).getValue() + " " + types.get(1).getTimer());
        assertEquals(YESTERDAY + " 23:59:59", yesterday.getEndDateTime());

        // The type's alarms up to the end, newest first, a page at a time; Count counts down from the latest.
        AlarmDetailReqEntity request = new AlarmDetailReqEntity();
        request.setVehicleNo("粤B12345");
        // The detail request reuses the period's end time from the statistics reply.
        request.setEndDateTime(yesterday.getEndDateTime());
        request.setPageIndex(1);
        // With one alarm per page, page 1 holds the latest alarm, with Count 2.
        request.setPageSize(1);
        List<AlarmDetailsResEntity.DataBean> page = api.checkCarAlarmDetail(request).blockingFirst().getData();
        assertEquals(1, page.size());
        // The GPS time is ISO 8601 with a +08:00 offset.
        assertEquals(YESTERDAY + "T08:40:00+08:00 2 40", page.get(0).getGpsDateTime() + " " + page.get(0).getCount() + " " + page.get(0).getSeconds());
        request.setPageIndex(2);
        assertEquals(1, api.checkCarAlarmDetail(request).blockingFirst().getData().get(0).getCount());
        request.setPageIndex(3);
        // Only two alarms exist up to that end, so page 3 is empty.
        assertEquals(0, api.checkCarAlarmDetail(request).blockingFirst().getData().size());
        // Filtering by type 2 with a large page leaves one alarm; the latitude is compared within
        // 1e-9.
        request.setAlarmTypeId(2);
        request.setPageIndex(1);
        request.setPageSize(1000);
        page = api.checkCarAlarmDetail(request).blockingFirst().getData();
        assertEquals(1, page.size());
        assertEquals(22.613131, page.get(0).getLat(), 1e-9);
        assertEquals("深圳市福田区梅观高速", page.get(0).getAddress());

        request.setVehicleNo("粤X00000");
        // An unknown plate comes back with this message, naming the plate.
        assertEquals("未找到车辆: 粤X00000", api.checkCarAlarmDetail(request).blockingFirst().getMessage());
    }
}
