/*
 * Declares the app's server API as a Retrofit service interface. Each method pairs one HTTP verb
 * with one path constant from HttpGlobalUrls, and Retrofit builds the implementation at runtime.
 * Request objects marked @Body are serialized by the converter configured on the Retrofit
 * instance, while @Query values are appended to the URL. Every call returns an RxJava Observable:
 * with Retrofit's RxJava call adapter nothing is sent until a caller subscribes, and each new
 * subscription issues a fresh request. Calls whose reply data is used are typed as
 * BaseResponseEntity wrapping a DataBean or a list of them. Calls where only the outcome is needed
 * return BaseResultEntity.
 */
package com.prinenor.companyhelper.api;

import com.prinenor.companyhelper.entity.requestentity.AddFenceReqEntity;
import com.prinenor.companyhelper.entity.requestentity.AlarmDetailReqEntity;
import com.prinenor.companyhelper.entity.requestentity.AlarmStatisticsDetailReqEntity;
import com.prinenor.companyhelper.entity.requestentity.AlarmStatusReqEntity;
import com.prinenor.companyhelper.entity.requestentity.AlarmSubscribeReportReqEntity;
import com.prinenor.companyhelper.entity.requestentity.ChangePasswordReqEntity;
import com.prinenor.companyhelper.entity.requestentity.FeedBackReqEntity;
import com.prinenor.companyhelper.entity.requestentity.GetApproveProgressReqEntity;
import com.prinenor.companyhelper.entity.requestentity.GetVehicleDataReqEntity;
import com.prinenor.companyhelper.entity.requestentity.HistoryTrajectoryDetailReqEntity;
import com.prinenor.companyhelper.entity.requestentity.HistoryTrajectoryReqEntity;
import com.prinenor.companyhelper.entity.requestentity.HistoryTrajectorySearchListReqEntity;
import com.prinenor.companyhelper.entity.requestentity.HistoryTrajectorySearchReqEntity;
import com.prinenor.companyhelper.entity.requestentity.InstallProgressReqEntity;
import com.prinenor.companyhelper.entity.requestentity.LatestOutsoilSiteReqEntity;
import com.prinenor.companyhelper.entity.requestentity.LoginReqEntity;
import com.prinenor.companyhelper.entity.requestentity.MileageStatisticsReqEntity;
import com.prinenor.companyhelper.entity.requestentity.OnOffFenceReqEntity;
import com.prinenor.companyhelper.entity.requestentity.RegisterReqEntity;
import com.prinenor.companyhelper.entity.requestentity.SearchCarListReqEntity;
import com.prinenor.companyhelper.entity.requestentity.TotalMileageAlarmChartReqEntity;
import com.prinenor.companyhelper.entity.requestentity.VehicleExcavationReqEntity;
import com.prinenor.companyhelper.entity.requestentity.VehicleInstallReqEntity;
import com.prinenor.companyhelper.entity.responseentity.AlarmDetailsResEntity;
import com.prinenor.companyhelper.entity.responseentity.AlarmStatisticsDetailsResEntity;
import com.prinenor.companyhelper.entity.responseentity.AlarmStatisticsResEntity;
import com.prinenor.companyhelper.entity.responseentity.AlarmStatusResEntity;
import com.prinenor.companyhelper.entity.responseentity.AlarmSubscribeListResEntity;
import com.prinenor.companyhelper.entity.responseentity.BaseResultEntity;
import com.prinenor.companyhelper.entity.responseentity.CheckCarBaseInformationResEntity;
import com.prinenor.companyhelper.entity.responseentity.GetAllVehicleResEntity;
import com.prinenor.companyhelper.entity.responseentity.GetApproveProgressResEntity;
import com.prinenor.companyhelper.entity.responseentity.GetFenceResEntity;
import com.prinenor.companyhelper.entity.responseentity.GetRealTimeDataResEntity;
import com.prinenor.companyhelper.entity.responseentity.GetSiteListResEntity;
import com.prinenor.companyhelper.entity.responseentity.GetUserInfoResEntity;
import com.prinenor.companyhelper.entity.responseentity.GetUserMenuResEntity;
import com.prinenor.companyhelper.entity.responseentity.GetVehicleDataResEntity;
import com.prinenor.companyhelper.entity.responseentity.GetVehicleInfoReqEntity;
import com.prinenor.companyhelper.entity.responseentity.GetVehicleListResEntity;
import com.prinenor.companyhelper.entity.responseentity.HistoryTrajectoryDetailResEntity;
import com.prinenor.companyhelper.entity.responseentity.HistoryTrajectoryResEntity;
import com.prinenor.companyhelper.entity.responseentity.HistoryTrajectorySearchResEntity;
import com.prinenor.companyhelper.entity.responseentity.HomeMapCarListResEntity;
import com.prinenor.companyhelper.entity.responseentity.InstallProgressResEntity;
import com.prinenor.companyhelper.entity.responseentity.LatestOutsoilSiteResEntity;
import com.prinenor.companyhelper.entity.responseentity.LoginResEntity;
import com.prinenor.companyhelper.entity.responseentity.MileageStatisticsResEntity;
import com.prinenor.companyhelper.entity.responseentity.MileageStatisticsVehicleDetailListResEntity;
import com.prinenor.companyhelper.entity.responseentity.SearchCarListResEntity;
import com.prinenor.companyhelper.entity.responseentity.TotalMileageChartResEntity;
import com.obvatra.httplibrary.base.BaseResponseEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Every path starts with "/", so Retrofit resolves it against the host root of the base URL, and
 * any path segment in a base URL would be discarded rather than prefixed. Annotation values must
 * be compile-time constants, which is why the paths are static final String literals.
 */
public interface HttpApiService {

    @POST(HttpGlobalUrls.LOGIN)
    Observable<BaseResponseEntity<LoginResEntity.DataBean>> login(@Body LoginReqEntity entity);

    @POST(HttpGlobalUrls.REGISTER)
    Observable<BaseResultEntity> register(@Body RegisterReqEntity entity);

    @GET(HttpGlobalUrls.GET_USER_INFO)
    Observable<BaseResponseEntity<GetUserInfoResEntity.DataBean>> getUserInfo();

    /**
     * The annotation's key string, not the Java parameter name, appears in the URL, so the
     * capitalised "Phone" reaches the server exactly as written.
     */
    @GET(HttpGlobalUrls.GET_CODE)
    Observable<BaseResultEntity> getCode(@Query("Phone") String Phone);

    @POST(HttpGlobalUrls.CHANGE_PASSWORD)
    Observable<BaseResultEntity> changePassword(@Body ChangePasswordReqEntity entity);

    @POST(HttpGlobalUrls.FEED_BACK)
    Observable<BaseResultEntity> feedBack(@Body FeedBackReqEntity entity);

    @Multipart
    @POST(HttpGlobalUrls.UPLOAD_USER_PIC)
    Observable<BaseResultEntity> uploadUserPic(
            @Part MultipartBody.Part file);

    /**
     * A null SiteName makes Retrofit leave the SiteName parameter out of the URL entirely instead
     * of sending it; the same applies to the other String queries here.
     */
    @GET(HttpGlobalUrls.GET_SITE_LIST)
    Observable<BaseResponseEntity<List<GetSiteListResEntity.DataBean>>> getSiteList(@Query("SiteName") String SiteName);

    @GET(HttpGlobalUrls.GET_ALL_VEHICLE)
    Observable<BaseResponseEntity<List<GetAllVehicleResEntity.DataBean>>> getAllVehicle(@Query("VehicleNo") String VehicleNo);

    @POST(HttpGlobalUrls.LATEST_OUTSOIL_SITE)
    Observable<BaseResponseEntity<LatestOutsoilSiteResEntity.DataBean>> latestOutsoilSite(@Body LatestOutsoilSiteReqEntity entity);

    /**
     * The key here is lowercase "devNo", unlike the capitalised keys of the neighbouring queries,
     * and it is sent with exactly that casing.
     */
    @GET(HttpGlobalUrls.CAR_BASE_INFORMATION)
    Observable<BaseResponseEntity<List<CheckCarBaseInformationResEntity.DataBean>>> checkCarBaseInformation(@Query("devNo") String devNo);

    @POST(HttpGlobalUrls.CAR_MILEAGE_STATISTICS)
    Observable<BaseResponseEntity<MileageStatisticsResEntity.DataBean>> checkCarMileageStatistics(@Body MileageStatisticsReqEntity entity);

    @POST(HttpGlobalUrls.CAR_HISTORY_TRAJECTORY)
    Observable<BaseResponseEntity<List<HistoryTrajectoryResEntity.DataBean>>> checkCarHistoryTrajectory(@Body HistoryTrajectoryReqEntity entity);

    @POST(HttpGlobalUrls.CAR_HISTORY_TRAJECTORY_DETAIL)
    Observable<BaseResponseEntity<List<HistoryTrajectoryDetailResEntity.DataBean>>> checkCarHistoryTrajectoryDetail(@Body HistoryTrajectoryDetailReqEntity entity);

    @POST(HttpGlobalUrls.CAR_ALARM_INFORMATION)
    Observable<BaseResponseEntity<AlarmStatusResEntity.DataBean>> checkCarAlarmInformation(@Body AlarmStatusReqEntity entity);

    @POST(HttpGlobalUrls.CAR_ALARM_DETAIL)
    Observable<BaseResponseEntity<List<AlarmDetailsResEntity.DataBean>>> checkCarAlarmDetail(@Body AlarmDetailReqEntity entity);


    /**
     * VehicleId is a primitive int, so a value is always sent and cannot be omitted the way a null
     * String query can. The payload type is GetVehicleInfoReqEntity.DataBean, from the response
     * entity package.
     */
    @GET(HttpGlobalUrls.GET_VEHICLE_INFORMATION)
    Observable<BaseResponseEntity<GetVehicleInfoReqEntity.DataBean>> getVehicleInfo(@Query("VehicleId") int VehicleId);

    @POST(HttpGlobalUrls.SEARCH_CAR_LIST)
    Observable<BaseResponseEntity<SearchCarListResEntity.DataBean>> searchCarList(@Body SearchCarListReqEntity entity);

    @POST(HttpGlobalUrls.GET_HISTORY_TRAJECTORY_SEARCH)
    Observable<BaseResponseEntity<List<HistoryTrajectorySearchResEntity.DataBean>>> searchCarHistoryTrajectory(@Body HistoryTrajectorySearchReqEntity entity);

    /**
     * Unlike the other trajectory searches, this returns only BaseResultEntity, so this
     * declaration parses no typed list of matches from the reply.
     */
    @POST(HttpGlobalUrls.GET_HISTORY_TRAJECTORY_SEARCH_LIST)
    Observable<BaseResultEntity> historyTrajectorySearchList(@Body HistoryTrajectorySearchListReqEntity entity);

    /**
     * TotalMileageAlarmChartReqEntity is also the body of getStatisticsVehicleList and
     * getAlarmStatisticsChart, so adding or renaming one of its fields changes all three requests.
     */
    @POST(HttpGlobalUrls.GET_TOTAL_MILEAGE_STATISTICS_CHART)
    Observable<BaseResponseEntity<TotalMileageChartResEntity.DataBean>> getTotalMileageChart(@Body TotalMileageAlarmChartReqEntity entity);

    @POST(HttpGlobalUrls.GET_MILEAGE_VEHICLE_LIST)
    Observable<BaseResponseEntity<List<MileageStatisticsVehicleDetailListResEntity.DataBean>>> getStatisticsVehicleList(@Body TotalMileageAlarmChartReqEntity entity);

    /**
     * POST with no parameters, so Retrofit sends an empty request body; the same holds for
     * getAlarmSubscribeList, getRealTimeData and getFence.
     */
    @POST(HttpGlobalUrls.MAP_CAR)
    Observable<BaseResponseEntity<HomeMapCarListResEntity.DataBean>> mapCar();

    @POST(HttpGlobalUrls.GET_ALARM_DATA_TOTAL)
    Observable<BaseResponseEntity<AlarmStatisticsResEntity.DataBean>> getAlarmStatisticsChart(@Body TotalMileageAlarmChartReqEntity entity);

    @POST(HttpGlobalUrls.GET_ALARM_DATA_DETAIL)
    Observable<BaseResponseEntity<List<AlarmStatisticsDetailsResEntity.DataBean>>> getAlarmStatisticsDetail(@Body AlarmStatisticsDetailReqEntity entity);

    @POST(HttpGlobalUrls.GET_ALARM_SUBSCRIBE_REPORT)
    Observable<BaseResultEntity> getAlarmSubscribeReport(@Body AlarmSubscribeReportReqEntity entity);

    @POST(HttpGlobalUrls.GET_ALARM_SUBSCRIBE_LIST)
    Observable<BaseResponseEntity<List<AlarmSubscribeListResEntity.DataBean>>> getAlarmSubscribeList();

    @POST(HttpGlobalUrls.GET_REAL_TIME_DATA)
    Observable<BaseResponseEntity<GetRealTimeDataResEntity.DataBean>> getRealTimeData();

    /**
     * An int query is always present in the URL, so a MenuType of zero is sent as 0, not dropped;
     * getVehicleList's UploadSiteId behaves the same way.
     */
    @GET(HttpGlobalUrls.GET_USER_MENU)
    Observable<BaseResponseEntity<List<GetUserMenuResEntity.DataBean>>> getUserMenu(@Query("MenuType") int MenuType);

    @POST(HttpGlobalUrls.ON_OFF_FENCE)
    Observable<BaseResultEntity> onOffFence(@Body OnOffFenceReqEntity entity);

    @POST(HttpGlobalUrls.GET_FENCE)
    Observable<BaseResponseEntity<List<GetFenceResEntity.DataBean>>> getFence();

    @POST(HttpGlobalUrls.ADD_FENCE)
    Observable<BaseResultEntity> addFence(@Body AddFenceReqEntity entity);

    @POST(HttpGlobalUrls.GET_VEHICLE_REAL_TIME_DATA)
    Observable<BaseResponseEntity<List<GetVehicleDataResEntity.DataBean>>> getVehicleData(@Body GetVehicleDataReqEntity entity);

    @POST(HttpGlobalUrls.VEHICLE_EXCAVATION)
    Observable<BaseResultEntity> vehicleExcavation(@Body VehicleExcavationReqEntity entity);

    @GET(HttpGlobalUrls.GET_VEHICLE_LIST)
    Observable<BaseResponseEntity<List<GetVehicleListResEntity.DataBean>>> getVehicleList(@Query("UploadSiteId") int UploadSiteId);

    /**
     * getApproveProgress and getInstallReport are queries, yet they are sent as POST, so their
     * filter values travel in the request body rather than the URL.
     */
    @POST(HttpGlobalUrls.GET_APPROVE_PROGRESS)
    Observable<BaseResponseEntity<GetApproveProgressResEntity.DataBean>> getApproveProgress(@Body GetApproveProgressReqEntity entity);

    @POST(HttpGlobalUrls.GET_VEHICLE_INSTALL_REPORT)
    Observable<BaseResponseEntity<List<InstallProgressResEntity.DataBean>>> getInstallReport(@Body InstallProgressReqEntity entity);

    @POST(HttpGlobalUrls.VEHICLE_INSTALL)
    Observable<BaseResultEntity> vehicleInstall(@Body VehicleInstallReqEntity entity);
}
