/*
 * Backs the add/edit object screen by loading its reference data and sending its results. Each
 * fetch method launches a coroutine in viewModelScope, awaits one api call, and posts the outcome
 * to its own MutableLiveData as a Resource success or error, so the screen observes those holders
 * instead of getting return values. The spinner helpers read the latest value of a holder and turn
 * its list into SpinnerItem rows. They return an empty list until that holder holds a Success, so
 * each fetch must finish before its helper is asked. Plain mutable fields such as
 * addEditObjectItem, portSpecificationItems and state carry what the screen edits between calls.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.ApiRequest
import base.BaseViewModel
import data.Resource as Resource2
import base.toResource
import base.await
import welratec.trakzee.extra.ProjectDefaults
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceTimezoneItem
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.models.FuelCalibration
import welratec.trakzee.models.FuelSensorDropDownItem
import welratec.trakzee.models.InventoryIMEIData
import welratec.trakzee.models.PortSpecification
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StatusOfGPSModel
import welratec.trakzee.models.SubAccountModel
import welratec.trakzee.models.SubResellerItem
import welratec.trakzee.models.UnitItem

/**
 * Requests that need a user read settings.userId inside the coroutine at the moment of the call,
 * so a session change affects only requests started after it.
 */
class AddObjectViewModel : BaseViewModel() {


    //for help video status
    val helpVideo = MutableLiveData<Resource2<ApiRequest>>()


    /**
     * Holders declared private here are reachable only through the get functions near the end of
     * the class, which hand back the same MutableLiveData object rather than a read-only view.
     */
    private val deviceTimezone = MutableLiveData<Resource2<ArrayList<DeviceTimezoneItem>>>()
    private val unit = MutableLiveData<Resource2<UnitItem>>()
    /**
     * admin, reseller and subReseller form a chain: the reseller fetch takes an admin id, and the
     * sub-reseller fetch takes both the admin and reseller ids, so each level is normally fetched
     * after a choice in the level above.
     */
    val admin = MutableLiveData<Resource2<ArrayList<AdminItem>>>()
    val reseller = MutableLiveData<Resource2<ArrayList<ResellerItem>>>()
    val subReseller = MutableLiveData<Resource2<ArrayList<SubResellerItem>>>()
    /**
     * Filled by fetchSubResellerImeiDevices; imeiNumberSpinnerItems maps its imeiNumber list using
     * simNumber as the row id and imeiNumber as the label.
     */
    private val inventoryImei = MutableLiveData<Resource2<InventoryIMEIData>>()
    private val company = MutableLiveData<Resource2<ArrayList<CompanyDataItem>>>()
    private val branch = MutableLiveData<Resource2<ArrayList<BranchItem>>>()
    private val subAccounts = MutableLiveData<Resource2<ArrayList<SubAccountModel>>>()
    /**
     * Filled by fetchGpsDeviceModel and read by deviceModelSpinnerItems.
     */
    val gpsDeviceModel = MutableLiveData<Resource2<ArrayList<DeviceTypeItem>>>()

    private val mobiGpsImei = MutableLiveData<Resource2<ApiRequest>>()

    /**
     * Filled by fetchPortSpecification. portSpecificationSpinnerItems does not read this holder
     * but reads portSpecificationItems, so an observer must copy the fetched list into that field
     * first.
     */
    private val portSpecificationLive =
        MutableLiveData<Resource2<ArrayList<PortSpecificationItem>>>()

    private val documentType =
        MutableLiveData<Resource2<ArrayList<DefaultItem>>>()

    /**
     * Receives the outcome of checkInventoryImeiAvailability; a failed reply, a reply without
     * data, and a non-numeric IMEI all arrive here as Error.
     */
    val signUp = MutableLiveData<Resource2<SignUpItem>>()

    val statusOfGps = MutableLiveData<Resource2<StatusOfGPSModel>>()

    /**
     * Filled only by fetchObjectDetail and exposed through getObjectDetail.
     */
    private val objectDetail = MutableLiveData<Resource2<AddEditObjectItem>>()

    val addEditObject = MutableLiveData<Resource2<ApiRequest>>()

    /**
     * One reply here feeds the sensor type, brand, model, output unit, load unit and mode
     * spinners.
     */
    private val fuelSensorDropDown = MutableLiveData<Resource2<FuelSensorDropDownItem>>()

    /**
     * Nullable because validateFuelFormula sets it back to null right after posting each outcome,
     * so observers get the outcome followed by a null and must skip the null.
     */
    val fuelFormula = MutableLiveData<Resource2<ApiRequest>?>()

    /**
     * Working copy of the object being added or edited. Nothing in this class fills it from
     * objectDetail, so the caller copies fetched data into it.
     */
    var addEditObjectItem = AddEditObjectItem()

    /**
     * The list portSpecificationSpinnerItems filters; it stays empty until the caller assigns it.
     */
    var portSpecificationItems = ArrayList<PortSpecificationItem>()

    var deviceTypes = ArrayList<DeviceTypeItem>()

    var portSpecification = PortSpecification()

    /**
     * Null until setFuelCalibration is called; the explicit getter and setter are its only access.
     */
    private var fuelCalibration: FuelCalibration? = null

    var selectedPosition: Int = 0

    /**
     * A HashSet, so adding the same id twice keeps one entry and iteration order is not
     * guaranteed.
     */
    val selectedIds = HashSet<Int>()

    /**
     * Help video loading starts at construction only when a session exists, because the request
     * needs the user id and access token from settings. Without a session the observer receives
     * nothing until fetchHelpVideo is called directly.
     */
    init {
        //api call after get access token
        if (settings.isLoggedIn) {
            fetchHelpVideo()
        }
    }

    fun getFuelCalibration(): FuelCalibration? {
        return fuelCalibration
    }

    fun setFuelCalibration(fuelCalibration: FuelCalibration?) {
        this.fuelCalibration = fuelCalibration
    }

    /**
     * The reseller and sub-reseller ids go to the server along with the user id; the reply
     * replaces whatever gpsDeviceModel held before.
     */
    fun fetchGpsDeviceModel(resellerId: String, subResellerId: String) {
        viewModelScope.launch {
            try {
                // await suspends this coroutine without blocking the main thread; any failure it
                // throws lands in the catch below.
                val result = api.getGPSDeviceModel(settings.userId, resellerId, subResellerId).await()
                gpsDeviceModel.value = toResource(result)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, from the network or from toResource, becomes an Error on the same
                // holder, so each call posts exactly one value.
                gpsDeviceModel.value = Resource2.Error(e)
            }
        }
    }


    fun fetchAdminData() {
        viewModelScope.launch {
            try {
                // Only the user id is sent here; this is the top of the admin, reseller and
                // sub-reseller chain.
                val result = api.getAdmin2(settings.userId).await()
                admin.value = toResource(result)
            } catch (e: Exception) {
                e.printStackTrace()
                admin.value = Resource2.Error(e)
            }
        }
    }

    fun fetchResellerData(adminId: String) {
        viewModelScope.launch {
            try {
                val result = api.getResellers2(settings.userId, adminId).await()
                reseller.value = toResource(result)
            } catch (e: Exception) {
                e.printStackTrace()
                reseller.value = Resource2.Error(e)
            }
        }
    }

    fun fetchSubResellerData(adminId: String, resellerId: String) {
        viewModelScope.launch {
            try {
                val result = api.getSubReseller(settings.userId, adminId, resellerId).await()
                subReseller.value = toResource(result)
            } catch (e: Exception) {
                e.printStackTrace()
                subReseller.value = Resource2.Error(e)
            }
        }
    }


    /**
     * One reply fills three spinners: the unit-of-distance, distance-counter and speed-detection
     * helpers all read unit.
     */
    fun fetchUnitData() {
        viewModelScope.launch {
            try {
                val result = api.getUnitData(settings.userId).await()
                unit.value = toResource(result)
            } catch (e: Exception) {
                e.printStackTrace()
                unit.value = Resource2.Error(e)
            }
        }
    }

    /**
     * Company lookup is scoped by reseller and sub-reseller, and fetchBranchData then narrows by
     * one company id.
     */
    fun fetchCompanyData(resellerId: String, subResellerId: String) {
        viewModelScope.launch {
            try {
                val result = api.getCompany2(settings.userId, resellerId, subResellerId).await()
                company.value = toResource(result)
            } catch (e: Exception) {
                e.printStackTrace()
                company.value = Resource2.Error(e)
            }
        }
    }

    fun fetchBranchData(companyId: String) {
        viewModelScope.launch {
            try {
                val result = api.getBranch(settings.userId, companyId).await()
                branch.value = toResource(result)
            } catch (e: Exception) {
                e.printStackTrace()
                branch.value = Resource2.Error(e)
            }
        }
    }

    fun fetchDeviceTimezone() {
        viewModelScope.launch {
            try {
                val result = api.getTimeZoneData(settings.userId).await()
                deviceTimezone.value = toResource(result)
            } catch (e: Exception) {
                e.printStackTrace()
                deviceTimezone.value = Resource2.Error(e)
            }
        }
    }


    /**
     * Result goes to mobiGpsImei, reachable only through getMobiGpsImei.
     */
    fun fetchMobiGpsImeiNumber() {
        viewModelScope.launch {
            try {
                val result = api.getMobiGpsImeiNo(settings.userId).await()
                mobiGpsImei.value = toResource(result)
            } catch (e: Exception) {
                e.printStackTrace()
                mobiGpsImei.value = Resource2.Error(e)
            }
        }
    }

    /**
     * Unlike most fetches here, this request sends no user id, only the sub-reseller id.
     */
    fun fetchSubResellerImeiDevices(subResellerId: String) {
        viewModelScope.launch {
            try {
                val result = api.getSubResellerImeiDevice(subResellerId).await()
                inventoryImei.value = toResource(result)
            } catch (e: Exception) {
                e.printStackTrace()
                inventoryImei.value = Resource2.Error(e)
            }
        }
    }

    /**
     * Sends the user id, the module id from ProjectDefaults, a fixed number parsed from a string
     * literal on each call, and the access token; the constructor calls it only when a session
     * exists.
     */
    fun fetchHelpVideo() {
        viewModelScope.launch {
            try {
                val result = api.getHelpVideo(
                    settings.userId,
                    ProjectDefaults.moduleId(),
                    "2249".toInt(),
                    settings.accessToken
                ).await()
                helpVideo.value = toResource(result)
            } catch (e: Exception) {
                e.printStackTrace()
                helpVideo.value = Resource2.Error(e)
            }
        }
    }

    /**
     * The device type id picks which port list comes back; a new call replaces the previous list
     * in the holder.
     */
    fun fetchPortSpecification(deviceTypeId: String) {
        viewModelScope.launch {
            try {
                val result = api.getPortSpecification(settings.userId, deviceTypeId).await()
                portSpecificationLive.value = toResource(result)
            } catch (e: Exception) {
                e.printStackTrace()
                portSpecificationLive.value = Resource2.Error(e)
            }
        }
    }

    /**
     * Builds its request body with apiRequest() from the base class instead of passing
     * settings.userId as an argument.
     */
    fun fetchObjectDocumentTypes() {
        viewModelScope.launch {
            try {
                val result = api.getDocumentType(apiRequest()).await()
                documentType.value = toResource(result)
            } catch (e: Exception) {
                e.printStackTrace()
                documentType.value = Resource2.Error(e)
            }
        }
    }

    /**
     * Sends only the model id, with no user id.
     */
    fun fetchStatusOfGpsModel(gpsDeviceModeId: String) {
        viewModelScope.launch {
            try {
                val result = api.getStatusOfGPSModelCommand(gpsDeviceModeId).await()
                statusOfGps.value = toResource(result)
            } catch (e: Exception) {
                e.printStackTrace()
                statusOfGps.value = Resource2.Error(e)
            }
        }
    }

    fun fetchObjectDetail(objectId: Int) {
        viewModelScope.launch {
            try {
                val result = api.getObjectDetail(settings.userId, objectId).await()
                objectDetail.value = toResource(result)
            } catch (e: Exception) {
                e.printStackTrace()
                objectDetail.value = Resource2.Error(e)
            }
        }
    }

    /**
     * objectData is sent as one string, so the caller must serialize the object before calling;
     * the reply is posted to addEditObject.
     */
    fun addEditObjectData(objectData: String) {
        viewModelScope.launch {
            try {
                val result = api.addEditObjectDetail(settings.userId, objectData).await()
                addEditObject.value = toResource(result)
            } catch (e: Exception) {
                e.printStackTrace()
                addEditObject.value = Resource2.Error(e)
            }
        }
    }

    fun fetchFuelSensorDropDown() {
        viewModelScope.launch {
            try {
                val result = api.getSensorDetailData(apiRequest()).await()
                fuelSensorDropDown.value = toResource(result)
            } catch (e: Exception) {
                e.printStackTrace()
                fuelSensorDropDown.value = Resource2.Error(e)
            }
        }
    }

    /**
     * Sends the formula under the key "formula". A reply counts as good only when isSuccess is
     * true and data is non-null; otherwise result.message is wrapped in an IllegalStateException.
     */
    fun validateFuelFormula(formula: String) {
        viewModelScope.launch {
            try {
                val apiRequest = apiRequest(
                    Pair("formula", formula)
                )
                val result = api.validateExpression(apiRequest).await()
                // data is read twice, so the !! below relies on the reply object not changing
                // between the check and the read.
                if (result.isSuccess && result.data != null)
                    fuelFormula.value = Resource2.Success(result.data!!)
                else
                    fuelFormula.value = Resource2.Error(
                        IllegalStateException(result.message)
                    )
            } catch (e: Exception) {
                e.printStackTrace()
                fuelFormula.value = Resource2.Error(e)
            }
            // reset so the result is consumed only once
            fuelFormula.value = null
        }
    }

    /**
     * The IMEI string is converted with toLong before any request. For "12345" the call sends
     * 12345L; for "12a" toLong throws NumberFormatException, which the catch posts as Error
     * without contacting the server.
     */
    fun checkInventoryImeiAvailability(imeiNumber: String, subResellerId: String) {
        viewModelScope.launch {
            try {
                val result =
                    api.checkInventoryImeiAvailability(imeiNumber.toLong(), subResellerId).await()
                // Writes the entered number onto the reply data when data exists, before the
                // success check, so a posted SignUpItem carries the number the user typed.
                result.data?.imeiNumber = imeiNumber.toLong()
                if (result.isSuccess && result.data != null)
                    signUp.value = Resource2.Success(result.data!!)
                else
                    signUp.value = Resource2.Error(
                        IllegalStateException(result.message)
                    )
            } catch (e: Exception) {
                e.printStackTrace()
                signUp.value = Resource2.Error(e)
            }
        }
    }

    /**
     * These return the private MutableLiveData objects themselves, so callers can observe them and
     * can also set them.
     */
    fun getDeviceTimezone() = deviceTimezone
    fun getUnit() = unit
    fun getInventoryImei() = inventoryImei
    fun getCompany() = company
    fun getBranch() = branch
    fun getMobiGpsImei() = mobiGpsImei
    fun getPortSpecificationLive() = portSpecificationLive
    fun getDocumentType() = documentType
    fun getObjectDetail() = objectDetail
    fun getFuelSensorDropDown() = fuelSensorDropDown


    /**
     * Maps each admin to a row with adminId as id and adminName as label. Anything other than
     * Success, including a holder never set, gives an empty list.
     */
    fun adminSpinnerItems(): ArrayList<SpinnerItem> {
        // LiveData.value is a getter, so Kotlin cannot smart-cast it after the is check; the
        // explicit cast repeats the read and relies on no new value arriving in between.
        return if (admin.value is Resource2.Success) {
            (admin.value as Resource2.Success).data.map {
                SpinnerItem(
                    it.adminId,
                    it.adminName
                )
            } as ArrayList<SpinnerItem>
        } else {
            arrayListOf()
        }
    }

    /**
     * Same pattern as adminSpinnerItems, using resellerId and resellerName.
     */
    fun resellerSpinnerItems(): ArrayList<SpinnerItem> {
        return if (reseller.value is Resource2.Success) {
            (reseller.value as Resource2.Success).data.map {
                SpinnerItem(
                    it.resellerId,
                    it.resellerName
                )
            } as ArrayList<SpinnerItem>
        } else {
            arrayListOf()
        }
    }

    fun subResellerSpinnerItems(): ArrayList<SpinnerItem> {
        return if (subReseller.value is Resource2.Success) {
            (subReseller.value as Resource2.Success).data.map {
                SpinnerItem(it.subResellerId, it.subResellerName)
            } as ArrayList<SpinnerItem>
        } else {
            arrayListOf()
        }
    }

    /**
     * Reads the imeiNumber list nested inside the InventoryIMEIData reply rather than a top-level
     * list.
     */
    fun imeiNumberSpinnerItems(): ArrayList<SpinnerItem> {
        return if (inventoryImei.value is Resource2.Success) {
            (inventoryImei.value as Resource2.Success).data.imeiNumber.map {
                SpinnerItem(it.simNumber, it.imeiNumber)
            } as ArrayList<SpinnerItem>
        } else {
            arrayListOf()
        }
    }

    fun companySpinnerItems(): ArrayList<SpinnerItem> {
        return if (company.value is Resource2.Success) {
            (company.value as Resource2.Success).data.map {
                SpinnerItem(it.companyId, it.companyName)
            } as ArrayList<SpinnerItem>
        } else {
            arrayListOf()
        }
    }

    fun branchSpinnerItems(): ArrayList<SpinnerItem> {
        return if (branch.value is Resource2.Success) {
            (branch.value as Resource2.Success).data.map {
                SpinnerItem(it.branchId, it.branchName)
            } as ArrayList<SpinnerItem>
        } else {
            arrayListOf()
        }
    }

    fun deviceTimezoneSpinnerItems(): ArrayList<SpinnerItem> {
        return if (deviceTimezone.value is Resource2.Success) {
            (deviceTimezone.value as Resource2.Success).data.map {
                SpinnerItem(it.deviceTimezoneId, it.deviceTimezoneName)
            } as ArrayList<SpinnerItem>
        } else {
            arrayListOf()
        }
    }


    /**
     * deviceModelId is turned into a String for the row id, because SpinnerItem is built from a
     * string id here.
     */
    fun deviceModelSpinnerItems(): ArrayList<SpinnerItem> {
        return if (gpsDeviceModel.value is Resource2.Success) {
            (gpsDeviceModel.value as Resource2.Success).data.map {
                SpinnerItem(it.deviceModelId.toString(), it.deviceModel)
            } as ArrayList<SpinnerItem>
        } else {
            arrayListOf()
        }
    }

    /**
     * Builds a new list with forEach, keeping server order; id is converted to a String for each
     * row.
     */
    fun sensorTypeSpinnerItems(): ArrayList<SpinnerItem> {
        return if (fuelSensorDropDown.value is Resource2.Success) {
            val sensorType = arrayListOf<SpinnerItem>()
            (fuelSensorDropDown.value as Resource2.Success).data.sensorType.forEach {
                sensorType.add(
                    SpinnerItem(
                        it.id.toString(),
                        it.name
                    )
                )
            }
            sensorType
        } else {
            arrayListOf()
        }
    }

    fun sensorBrandSpinnerItems(): ArrayList<SpinnerItem> {
        return if (fuelSensorDropDown.value is Resource2.Success) {
            val sensorBrand = arrayListOf<SpinnerItem>()
            (fuelSensorDropDown.value as Resource2.Success).data.sensorBrand.forEach {
                sensorBrand.add(
                    SpinnerItem(
                        it.id.toString(),
                        it.name
                    )
                )
            }
            sensorBrand

        } else {
            arrayListOf()
        }
    }

    /**
     * Models are nested under brands. For brandId 3 the first brand with id 3 is found and its
     * models become rows; if no brand has that id, or the dropdown data has not loaded, the result
     * is empty.
     */
    fun sensorModelSpinnerItems(brandId: Int): ArrayList<SpinnerItem> {
        return if (fuelSensorDropDown.value is Resource2.Success) {
            val brand = (fuelSensorDropDown.value as Resource2.Success).data.sensorBrand.find {
                it.id == brandId
            }
            if (brand != null)
                brand.sensorModel.map { SpinnerItem(it.id.toString(), it.name) }
                    as ArrayList<SpinnerItem>
            else
                arrayListOf()
        } else {
            arrayListOf()
        }
    }

    /**
     * Reads sensorOutputUnit; loadSensorUnitSpinnerItems below reads the separate loadSensorUnit
     * list from the same reply.
     */
    fun sensorOutputUnitSpinnerItems(): ArrayList<SpinnerItem> {
        return if (fuelSensorDropDown.value is Resource2.Success) {
            val sensorOutputUnit = arrayListOf<SpinnerItem>()
            (fuelSensorDropDown.value as Resource2.Success).data.sensorOutputUnit.forEach {
                sensorOutputUnit.add(
                    SpinnerItem(
                        it.id.toString(),
                        it.name
                    )
                )
            }
            sensorOutputUnit
        } else {
            arrayListOf()
        }
    }

    fun loadSensorUnitSpinnerItems(): ArrayList<SpinnerItem> {
        return if (fuelSensorDropDown.value is Resource2.Success) {
            val sensorOutputUnit = arrayListOf<SpinnerItem>()
            (fuelSensorDropDown.value as Resource2.Success).data.loadSensorUnit.forEach {
                sensorOutputUnit.add(
                    SpinnerItem(
                        it.id.toString(),
                        it.name
                    )
                )
            }
            sensorOutputUnit
        } else {
            arrayListOf()
        }
    }

    /**
     * The else branch returns directly, which has the same effect as the other helpers' empty-list
     * result.
     */
    fun euroSenseModeSpinnerItems(): ArrayList<SpinnerItem> {
        return if (fuelSensorDropDown.value is Resource2.Success) {
            val euroSenseMode = arrayListOf<SpinnerItem>()
            (fuelSensorDropDown.value as Resource2.Success).data.euroSenseMode.forEach {
                euroSenseMode.add(
                    SpinnerItem(
                        it.id.toString(),
                        it.name
                    )
                )
            }
            euroSenseMode
        } else {
            return arrayListOf()
        }

    }

    /**
     * Uses each entry's value as the row id and its name as the label; distanceCounterSpinnerItems
     * and speedDetectionSpinnerItems do the same on their own lists.
     */
    fun unitOfDistanceSpinnerItems(): ArrayList<SpinnerItem> {
        return if (unit.value is Resource2.Success) {
            (unit.value as Resource2.Success).data.unitOfDistanceEntity.map {
                SpinnerItem(it.value, it.name)
            } as ArrayList<SpinnerItem>
        } else {
            arrayListOf()
        }
    }

    fun distanceCounterSpinnerItems(): ArrayList<SpinnerItem> {
        return if (unit.value is Resource2.Success) {
            (unit.value as Resource2.Success).data.distanceCounterEntity.map {
                SpinnerItem(it.value, it.name)
            } as ArrayList<SpinnerItem>
        } else {
            arrayListOf()
        }
    }

    fun speedDetectionSpinnerItems(): ArrayList<SpinnerItem> {
        return if (unit.value is Resource2.Success) {
            (unit.value as Resource2.Success).data.speedDetectionEntity.map {
                SpinnerItem(it.value, it.name)
            } as ArrayList<SpinnerItem>
        } else {
            arrayListOf()
        }
    }

    /**
     * Keeps only items whose propertyCategory equals "Analog" exactly, with case counted; other
     * categories are dropped, and with no match the result is empty.
     */
    fun portSpecificationSpinnerItems(): ArrayList<SpinnerItem> {
        return portSpecificationItems
            .filter { it.propertyCategory == "Analog" }
            .map { it ->
                SpinnerItem(
                    it.modelPortSpecificationId,
                    it.propertyName
                )
            } as ArrayList<SpinnerItem>
    }

    /** What the add/edit object screen holds while open: the object's documents. */
    class State {
        /**
         * Declared as a read-only List, so adding a document means assigning a new list rather
         * than changing this one.
         */
        var documents: List<welratec.trakzee.roomdatabase.DocumentEntity> = ArrayList()
    }

    /**
     * Replaced as a whole by reset, so code holding the old State object keeps the old documents.
     */
    var state = State()

    /** Discards what the screen holds: the documents added since it opened. */
    fun reset() {
        state = State()
    }
}
