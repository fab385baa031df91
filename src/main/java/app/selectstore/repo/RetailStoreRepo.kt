/*
 * Wraps one shop's calls to the web API client and the CDN client, and turns each response into
 * app-side wrapper objects. Every method reads the shop id from AppConfig.instance at call time.
 * Address book listing and deletion, location arranging and nearby stores go through webApiClient,
 * while city-area menus and the store lists go through cdnClient. The methods are independent
 * suspend functions with no shared state, so a caller may invoke them in any order from a
 * coroutine. A null response or body yields an empty list or a default-constructed result object.
 */
package app.selectstore.repo

import app.api.client.ApiClientCoroutines
import app.config.AppConfig
import com.torlanix.data.model.px.AvailableLocationReturnCode
import com.torlanix.px.selectstore.model.RetailStoreWrapper

/**
 * 門市與位址簿的網路請求與資料拼裝（WebApiClient / CdnClient）。
 */
class RetailStoreRepo {

    /** 地址簿列表 */
    suspend fun fetchAddressBooks(): List<AddressBookWrapper> {
        // The request is sent with isRetailStoreUse = false, and the mapping below turns a null
        // tag, address or note into an empty string so the wrapper holds no null text.
        val response = ApiClientCoroutines.webApiClient.getMemberLocationList(
            shopId = AppConfig.instance.shopId,
            isRetailStoreUse = false
        )
        // A null response, body or memberLocationList gives back a fresh empty ArrayList, and
        // toList copies the mapped result into a new list.
        return response?.body()?.memberLocationList?.map { detail ->
            AddressBookWrapper(
                id = detail.id,
                name = detail.tag ?: "",
                address = detail.fullAddress ?: "",
                note = detail.note ?: ""
            )
        }?.toList() ?: ArrayList()
    }

    /** 刪除位址簿項目 */
    suspend fun removeAddressBook(locationId: Long): AddressBookResult {
        val response = ApiClientCoroutines.webApiClient.removeMemberLocation(
            shopId = AppConfig.instance.shopId,
            memberLocationId = locationId
        )
        // A null return code or message inside a present body becomes an empty string.
        val body = response?.body()
        return if (body != null) {
            AddressBookResult(
                returnCode = body.returnCode ?: "",
                message = body.message ?: ""
            )
        } else {
            // With no body the result comes from AddressBookResult's own constructor defaults.
            AddressBookResult()
        }
    }

    /** 安排可售範圍（新建或編輯位址） */
    suspend fun arrangeAvailableLocation(
        item: String?,
        cityAreaId: Int?,
        locationId: Long?,
        isNewMemberLocation: Boolean
    ): LocationResultEvent {
        // A null item is sent as an empty address, cityAreaId is passed as shopCode, and
        // isCheckDistance is true only when a new member location is being created.
        val response = ApiClientCoroutines.webApiClient.arrangeAvailableLocation(
            address = item ?: "",
            shopId = AppConfig.instance.shopId,
            shopCode = cityAreaId,
            memberLocationId = locationId,
            isCheckDistance = isNewMemberLocation
        )
        val body = response?.body()
        return if (body != null) {
            // locationInfo may be null even when the body exists; then the id, name and outer code
            // stay null and isRetailStore is false, while returnCode still comes from the body.
            val info = body.locationInfo
            LocationResultEvent(
                returnCode = AvailableLocationReturnCode.from(body.returnCode),
                locationId = info?.locationId,
                locationName = info?.locationName,
                locationOuterCode = info?.locationOuterCode,
                isRetailStore = info?.isEnableRetailStore ?: false
            )
        } else {
            // With no body the event comes from LocationResultEvent's constructor defaults.
            LocationResultEvent()
        }
    }

    /** 行政區域分群選單 */
    suspend fun fetchCityAreaList(versionCode: Boolean?): List<CityAreaGroup> {
        // The parameter named versionCode is sent as isEnableRetailStore; the shop id always
        // comes from AppConfig.
        val response = ApiClientCoroutines.cdnClient.getCityAreaList(
            shopId = AppConfig.instance.shopId,
            isEnableRetailStore = versionCode
        )
        // The result has one CityAreaGroup per city entry in the response, and each area inside it
        // starts with isSelected = false.
        val datalist = ArrayList<CityAreaGroup>()
        // If the response, body, cityAreaListData or lists is null, the loop is skipped and an
        // empty list is returned.
        response?.body()?.cityAreaListData?.lists?.forEach { item ->
            val cityAreaItems = ArrayList<CityAreaItem>()
            // A city whose area list is null still gets a group, with an empty cityAreaList.
            item?.cityAreaDataAreaLists?.forEach { area ->
                cityAreaItems.add(
                    CityAreaItem(
                        id = area.id,
                        name = area.title,
                        isSelected = false
                    )
                )
            }
            datalist.add(
                CityAreaGroup(
                    cityName = item.title,
                    cityAreaList = cityAreaItems
                )
            )
        }
        return datalist
    }

    /** 依行政區域取得門市列表 */
    suspend fun fetchRetailStoreByArea(
        storeListTableId: Int,
        enableRetailStore: Boolean?
    ): List<RetailStoreWrapper> {
        // Only the first page is requested: startIndex 0 and maxCount 100. storeListTableId is
        // sent as areaId.
        val response = ApiClientCoroutines.cdnClient.getLocationListByArea(
            shopId = AppConfig.instance.shopId,
            areaId = storeListTableId,
            startIndex = 0,
            maxCount = 100,
            isEnableRetailStore = enableRetailStore
        )
        val datalist = ArrayList<RetailStoreWrapper>()
        response?.body()?.datum?.lists?.forEach { list ->
            datalist.add(
                RetailStoreWrapper(
                    id = list.id,
                    // 經緯度無法解析時使用預設座標
                    latitude = list.latitude.toDoubleOrNull() ?: 25.0866976,
                    longitude = list.longitude.toDoubleOrNull() ?: 121.5628199,
                    name = list.name,
                    cityName = list.cityName,
                    address = list.address,
                    pickupTime = list.normalTime,
                    weekdayOpenTime = list.normalTime,
                    weekendOpenTime = list.weekendTime,
                    isFullOrder = false,
                    isRetailStoreEnable = list.isEnableRetailStore,
                    isSelected = false
                )
            )
        }
        return datalist
    }

    /** 門市列表（帶入經緯度） */
    suspend fun fetchRetailStoreList(
        latitude: Double?,
        longitude: Double?,
        enableRetailStore: Boolean?
    ): List<RetailStoreWrapper> {
        // The nullable latitude and longitude are passed through unchanged, and unlike the area
        // and search queries no paging bounds are sent.
        val response = ApiClientCoroutines.cdnClient.getLocationList(
            shopId = AppConfig.instance.shopId,
            nullableLat = latitude,
            nullableLon = longitude,
            isEnableRetailStore = enableRetailStore
        )
        val datalist = ArrayList<RetailStoreWrapper>()
        // The mapping matches fetchRetailStoreByArea, including the string-to-double parse and the
        // fallback coordinates.
        response?.body()?.datum?.lists?.forEach { list ->
            datalist.add(
                RetailStoreWrapper(
                    id = list.id,
                    latitude = list.latitude.toDoubleOrNull() ?: 25.0866976,
                    longitude = list.longitude.toDoubleOrNull() ?: 121.5628199,
                    name = list.name,
                    cityName = list.cityName,
                    address = list.address,
                    pickupTime = list.normalTime,
                    weekdayOpenTime = list.normalTime,
                    weekendOpenTime = list.weekendTime,
                    isFullOrder = false,
                    isRetailStoreEnable = list.isEnableRetailStore,
                    isSelected = false
                )
            )
        }
        return datalist
    }

    /** 依關鍵字搜尋門市列表 */
    suspend fun fetchRetailStoreListBySearch(search: String?): List<RetailStoreWrapper> {
        // A null search is sent as an empty key, isEnableRetailStore is fixed to true whatever the
        // caller wants, and at most 100 results from index 0 are requested.
        val response = ApiClientCoroutines.cdnClient.getLocationListBySearch(
            shopId = AppConfig.instance.shopId,
            key = search.orEmpty(),
            startIndex = 0,
            maxCount = 100,
            isEnableRetailStore = true
        )
        val datalist = ArrayList<RetailStoreWrapper>()
        // This endpoint returns its stores under data.locationList instead of datum.lists. A null
        // along that path gives an empty list.
        response?.body()?.data?.locationList?.forEach { item ->
            datalist.add(
                RetailStoreWrapper(
                    id = item.id,
                    latitude = item.latitude.toDoubleOrNull() ?: 25.0866976,
                    longitude = item.longitude.toDoubleOrNull() ?: 121.5628199,
                    name = item.name,
                    cityName = item.cityName,
                    address = item.address,
                    pickupTime = item.normalTime,
                    weekdayOpenTime = item.normalTime,
                    weekendOpenTime = item.weekendTime,
                    isFullOrder = false,
                    isRetailStoreEnable = item.isEnableRetailStore,
                    isSelected = false
                )
            )
        }
        return datalist
    }

    /** 附近門市 */
    suspend fun fetchNearbyLocations(
        search: String?,
        shouldIncludeHomeLocation: Boolean,
        advanceDay: Int,
        latitude: Double?,
        longitude: Double?
    ): List<RetailStoreWrapper> {
        // shouldIncludeHomeLocation is sent as isEnabledRetailStore, advanceDay as takeCount, and
        // a null search as an empty address.
        val response = ApiClientCoroutines.webApiClient.getNearbyLocationStore(
            shopId = AppConfig.instance.shopId,
            address = search.orEmpty(),
            isEnabledRetailStore = shouldIncludeHomeLocation,
            takeCount = advanceDay,
            latitude = latitude,
            longitude = longitude,
        )
        // Here the coordinates are already nullable doubles, so only a null triggers the fallback
        // pair. pickupTime is always an empty string, null text fields become empty strings, and a
        // null isEnableRetailStore becomes false. A null response, body or locationList returns an
        // empty ArrayList.
        return response?.body()?.locationList?.map { item ->
            RetailStoreWrapper(
                id = item.id,
                latitude = item.latitude ?: 25.0866976,
                longitude = item.longitude ?: 121.5628199,
                name = item.name.orEmpty(),
                cityName = item.cityName.orEmpty(),
                address = item.address.orEmpty(),
                pickupTime = "",
                weekdayOpenTime = item.normalTime.orEmpty(),
                weekendOpenTime = item.weekendTime.orEmpty(),
                isFullOrder = false,
                isRetailStoreEnable = item.isEnableRetailStore ?: false,
                isSelected = false
            )
        }?.toList() ?: ArrayList()
    }
}
