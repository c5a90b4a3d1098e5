/*
 * Lists the commands sent to one vehicle on a single day. On creation it reads the vehicle id,
 * builds a date picker and the list adapter, and asks the view model for that day's history using
 * mCalendar, which starts at the current date. Results come back through the view model's
 * LiveData: a success replaces the adapter items, and an error goes to the shared error handler.
 * Picking a new date rewrites mCalendar and repeats the request, and the same observer shows the
 * new result.
 */
package welratec.trakzee.reports.schedulecommand;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.SendCommandHistoryAdapter;
import app.ui.BaseActivity;
import databinding.ActivitySendCommandHistoryBinding;

import util.ErrorDialogHelper;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import data.Resource;

import welratec.trakzee.extra.DateFormatter;
import welratec.trakzee.models.CommandHistory;

import viewmodel.SendCommandHistoryViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class SendCommandHistoryActivity extends BaseActivity<ActivitySendCommandHistoryBinding> implements DatePickerDialog.OnDateSetListener {
    private SendCommandHistoryAdapter adapter;
    private DatePickerDialog datePickerDialog;
    /**
     * Creates the view model on the first getValue, scoped to this activity's store, with the
     * default factory and default creation extras.
     */
    private final Lazy viewModel$delegate;
    private String vehicleId;
    /**
     * Holds the selected day; it starts at the current time and is changed by onDateSet.
     */
    private Calendar mCalendar;

    public SendCommandHistoryActivity() {
        super(SendCommandHistoryBindingInflater.INSTANCE);
        DefaultFactorySupplier factoryProducer = new DefaultFactorySupplier(this);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SendCommandHistoryViewModel.class), new ViewModelStoreSupplier(this), factoryProducer, new CreationExtrasSupplier(null, this));
        this.vehicleId = "";
        this.mCalendar = Calendar.getInstance();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init();
    }

    private final void init() {
        showLoadingAnimation();
        // Must run before the click listener is set, because showDatePicker uses datePickerDialog
        // without a null check.
        setupDatePicker();
        String stringExtra = getIntent().getStringExtra("vehicleId");
        if (stringExtra == null) {
            // With no vehicleId extra, "0" is sent as the vehicle id.
            stringExtra = "0";
        }
        this.vehicleId = stringExtra;
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        }
        String string = getString(R.string.history);
        setToolbarTitle(string);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new SendCommandHistoryAdapter();
        BaseRecyclerView baseRecyclerView = getBinding().recyclerView;
        SendCommandHistoryAdapter sendCommandHistoryAdapter = this.adapter;
        baseRecyclerView.setAdapter(sendCommandHistoryAdapter);
        requestHistory();
        LiveData commandHistory = getViewModel().getCommandHistory();
        // Only Success and Error are handled, and any other Resource state is ignored. On success
        // the data is cast to an ArrayList of CommandHistory.
        commandHistory.observe(this, resource -> {
            if (resource instanceof Resource.Success) {
                this.adapter.setItems((ArrayList<CommandHistory>) ((Resource.Success) resource).getData());
            } else if (resource instanceof Resource.Error) {
                ErrorDialogHelper.handleError((Resource.Error) resource, this);
            }
        });
        getBinding().selectDateButton.setOnClickListener(view -> showDatePicker(this, view));
    }

    private static void showDatePicker(SendCommandHistoryActivity sendCommandHistoryActivity, View view) {
        DatePickerDialog dialog = sendCommandHistoryActivity.datePickerDialog;
        dialog.show();
    }

    private final void setupDatePicker() {
        // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. MONTH is zero-based, which
        // is also what DatePickerDialog expects.
        int dayOfMonth = this.mCalendar.get(5);
        int month = this.mCalendar.get(2);
        int year = this.mCalendar.get(1);
        // This activity is the OnDateSetListener, so a chosen date arrives in onDateSet.
        DatePickerDialog dialog = new DatePickerDialog(this, this, year, month, dayOfMonth);
        this.datePickerDialog = dialog;
        // No dates after today can be picked
        dialog.getDatePicker().setMaxDate(new Date().getTime());
    }

    // Loads the command history for the whole selected day
    private final void requestHistory() {
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        getViewModel().loadCommandHistory(this.vehicleId, dateFormatter.formatServerDate(dateFormatter.getStartOfDay(this.mCalendar)), dateFormatter.formatServerDate(dateFormatter.getEndOfDay(this.mCalendar)));
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based like Calendar's, so it is stored unchanged; the time of
        // day in mCalendar is left as it was.
        this.mCalendar.set(5, dayOfMonth);
        this.mCalendar.set(2, month);
        this.mCalendar.set(1, year);
        // Sends the request again; the observer set in init shows the new day's commands.
        requestHistory();
    }

    private final SendCommandHistoryViewModel getViewModel() {
        // The first call creates the view model, and later calls return the same instance.
        return (SendCommandHistoryViewModel) this.viewModel$delegate.getValue();
    }
}
