/*
 * Draws one dashboard graph from a PelnoNorAndVehicleModel in a fragment that holds a bar chart
 * and a line chart and shows one of them. The caller picks the data set with an integer type: 0
 * reads the location-wise list, 1 vehicle utilization, 2 invoices and 3 rent. onViewReady sets the
 * shared axis formatting first. bindGraph then turns the chosen list into labels and values
 * through buildChartData and picks colors through applyChartColors. It hands the values to the
 * line chart for type 1 and to the bar chart for every other type, with the color resource fields
 * carrying state between these steps.
 */
package pelnonor;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.BaseBindingFragment;

import kotlin.Pair;

import welratec.trakzee.models.PelnoNorAndVehicleModel;
import welratec.trakzee.models.VorInvoiceModel;
import welratec.trakzee.models.VorLocationWiseModel;
import welratec.trakzee.models.VorRentDataModel;
import welratec.trakzee.models.VorVehicleUtilizationModel;
import welratec.trakzee.widget.chart.BaseBarChart;
import welratec.trakzee.widget.chart.BaseLineChart;

import app.viewbinding.FragmentDashboardVorGraphBinding;

public final class PelnoNorGraphFragment extends BaseBindingFragment<FragmentDashboardVorGraphBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Resource ids chosen by applyChartColors and read by bindGraph; they start at -1 from the
     * constructor and keep their last values for any type that applyChartColors does not handle.
     */
    private int endColorRes;
    private int gradientRes;
    private int startColorRes;

    public PelnoNorGraphFragment() {
        // VorGraphInflater.INSTANCE is the function the base class uses to inflate
        // FragmentDashboardVorGraphBinding.
        super(VorGraphInflater.INSTANCE);
        this.startColorRes = -1;
        this.endColorRes = -1;
        this.gradientRes = -1;
    }

    @Override
    protected String getScreenName() {
        return "vor_dashboard_detail";
    }

    /**
     * Sets start and end color resources for a graph type, and sets the gradient only for type 1.
     * Types 2 and 3 carry their end color in i2, which is stored after the branches, while type 0
     * uses the location color for both ends. Any other type returns early and leaves all three
     * fields as they were, so type 5 draws with whatever the previous call or the constructor's -1
     * left.
     */
    private final void applyChartColors(int i) {
        int i2;
        if (i != 0) {
            if (i == 1) {
                this.startColorRes = R.color.colorVorUtilizationGraph;
                this.endColorRes = R.color.colorVorUtilizationGraph;
                this.gradientRes = R.drawable.chart_gradient_inactive;
                return;
            } else if (i != 2) {
                if (i != 3) {
                    return;
                }
                this.startColorRes = R.color.colorStartVorRentGraph;
                i2 = R.color.colorEndVorRentGraph;
            } else {
                this.startColorRes = R.color.colorStartVorInvoiceGraph;
                i2 = R.color.colorEndVorInvoiceGraph;
            }
        } else {
            if (kotlin.text.StringsKt.equals("trakzee", "vor", true)) {
                ((FragmentDashboardVorGraphBinding) getBinding()).barChart.getXAxis().setLabelRotationAngle(45.0f);
            }
            i2 = R.color.colorVorLocationGraph;
            this.startColorRes = R.color.colorVorLocationGraph;
        }
        this.endColorRes = i2;
    }

    /**
     * Builds three parallel lists for one graph type, one entry per element of that type's list,
     * in list order: x-axis labels, chart values and tooltip strings. An empty list or a type
     * outside 0 to 3 yields two empty lists, which bindGraph treats as no data. Each call also
     * replaces the line chart's tooltip array, so the tooltips always match the most recent call.
     */
    private final Pair<ArrayList<String>, ArrayList<Float>> buildChartData(int i, PelnoNorAndVehicleModel pelnoNorAndVehicleModel) {
        Float f;
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<Float> arrayList2 = new ArrayList<>();
        ArrayList arrayList3 = new ArrayList();
        if (i != 0) {
            int i2 = 0;
            if (i != 1) {
                if (i != 2) {
                    if (i == 3 && pelnoNorAndVehicleModel.getAlRentData().size() > 0) {
                        int size = pelnoNorAndVehicleModel.getAlRentData().size();
                        while (i2 < size) {
                            Object obj = pelnoNorAndVehicleModel.getAlRentData().get(i2);
                            Intrinsics.checkNotNullExpressionValue(obj, "dashboardItems.alRentData[i]");
                            VorRentDataModel vorRentDataModel = (VorRentDataModel) obj;
                            arrayList.add(vorRentDataModel.getWeekDays());
                            arrayList2.add(Float.valueOf(vorRentDataModel.getRent()));
                            arrayList3.add(String.valueOf(vorRentDataModel.getRent()));
                            i2++;
                        }
                    }
                } else if (pelnoNorAndVehicleModel.getAlInvoiceData().size() > 0) {
                    int size2 = pelnoNorAndVehicleModel.getAlInvoiceData().size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        Object obj2 = pelnoNorAndVehicleModel.getAlInvoiceData().get(i3);
                        Intrinsics.checkNotNullExpressionValue(obj2, "dashboardItems.alInvoiceData[i]");
                        VorInvoiceModel vorInvoiceModel = (VorInvoiceModel) obj2;
                        arrayList.add(vorInvoiceModel.getWeekDays());
                        // A null invoice leaves f null and checkNotNull throws, which ends the
                        // whole bindGraph call in its catch block.
                        Double invoice = vorInvoiceModel.getInvoice();
                        if (invoice != null) {
                            f = Float.valueOf((float) invoice.doubleValue());
                        } else {
                            f = null;
                        }
                        Intrinsics.checkNotNull(f);
                        arrayList2.add(f);
                        arrayList3.add(String.valueOf(vorInvoiceModel.getInvoice()));
                    }
                }
            } else if (pelnoNorAndVehicleModel.getAlVehicleUtilizationData().size() > 0) {
                int size3 = pelnoNorAndVehicleModel.getAlVehicleUtilizationData().size();
                while (i2 < size3) {
                    Object obj3 = pelnoNorAndVehicleModel.getAlVehicleUtilizationData().get(i2);
                    Intrinsics.checkNotNullExpressionValue(obj3, "dashboardItems.alVehicleUtilizationData[i]");
                    VorVehicleUtilizationModel vorVehicleUtilizationModel = (VorVehicleUtilizationModel) obj3;
                    // Labels come from the vehicle model name, which must not be null; the tooltip
                    // appends "%" to the utilization, so a value printed as 80 shows as "80%".
                    String vehicleModel = vorVehicleUtilizationModel.getVehicleModel();
                    Intrinsics.checkNotNull(vehicleModel);
                    arrayList.add(vehicleModel);
                    arrayList2.add(Float.valueOf((float) vorVehicleUtilizationModel.getUtilization()));
                    arrayList3.add(vorVehicleUtilizationModel.getUtilization() + "%");
                    i2++;
                }
            }
        } else if (pelnoNorAndVehicleModel.getAlLocationWiseData().size() > 0) {
            int size4 = pelnoNorAndVehicleModel.getAlLocationWiseData().size();
            for (int i4 = 0; i4 < size4; i4++) {
                Object obj4 = pelnoNorAndVehicleModel.getAlLocationWiseData().get(i4);
                Intrinsics.checkNotNullExpressionValue(obj4, "dashboardItems.alLocationWiseData[i]");
                VorLocationWiseModel vorLocationWiseModel = (VorLocationWiseModel) obj4;
                arrayList.add(vorLocationWiseModel.getArea());
                arrayList2.add(Float.valueOf((float) vorLocationWiseModel.getInvoice()));
                arrayList3.add(String.valueOf(vorLocationWiseModel.getInvoice()));
            }
        }
        ((FragmentDashboardVorGraphBinding) getBinding()).lineChart.setTooltipValueArray(arrayList3);
        return new Pair<>(arrayList, arrayList2);
    }

    @Override
    protected void onViewReady(@NotNull View rootView, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        BaseBarChart baseBarChart = ((FragmentDashboardVorGraphBinding) getBinding()).barChart;
        String[] stringArray = getResources().getStringArray(R.array.LineGraphXAxis);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.LineGraphXAxis)");
        baseBarChart.setFormatterArray(stringArray);
        BaseLineChart baseLineChart = ((FragmentDashboardVorGraphBinding) getBinding()).lineChart;
        String[] stringArray2 = getResources().getStringArray(R.array.LineGraphXAxis);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray(R.array.LineGraphXAxis)");
        baseLineChart.setFormatterArray(stringArray2);
        ((FragmentDashboardVorGraphBinding) getBinding()).barChart.setAxisColors(ContextCompat.getColor(requireActivity(), R.color.chart_gray), ContextCompat.getColor(requireActivity(), R.color.chart_gray));
        ((FragmentDashboardVorGraphBinding) getBinding()).lineChart.setAxisColors(ContextCompat.getColor(requireActivity(), R.color.chart_gray), ContextCompat.getColor(requireActivity(), R.color.chart_gray));
        ((FragmentDashboardVorGraphBinding) getBinding()).lineChart.setNoDataText("");
        ((FragmentDashboardVorGraphBinding) getBinding()).barChart.setNoDataText("");
    }

    /**
     * Sets the title, hides both charts and then makes one of them visible for the given type.
     * Each buildChartData call rebuilds the lists from the model and resets the tooltips. Any
     * exception is printed and swallowed, leaving the views in whatever state they had reached.
     */
    public final void bindGraph(@NotNull String title, @NotNull PelnoNorAndVehicleModel dashboardItems, int i) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(dashboardItems, "dashboardItems");
        try {
            ((FragmentDashboardVorGraphBinding) getBinding()).tvTitle.setText(title);
            ((FragmentDashboardVorGraphBinding) getBinding()).barChart.setVisibility(View.GONE);
            ((FragmentDashboardVorGraphBinding) getBinding()).lineChart.setVisibility(View.GONE);
            if (buildChartData(i, dashboardItems).getFirst().size() > 0) {
                ((FragmentDashboardVorGraphBinding) getBinding()).barChart.setFormatterArray((String[]) buildChartData(i, dashboardItems).getFirst().toArray(new String[0]));
                ((FragmentDashboardVorGraphBinding) getBinding()).lineChart.setFormatterArray((String[]) buildChartData(i, dashboardItems).getFirst().toArray(new String[0]));
            }
            // Colors are chosen after the labels and before setChartData, which reads
            // startColorRes and, for the line chart, gradientRes.
            applyChartColors(i);
            // Type 1 uses the line chart with a gradient fill; with values present, setChartData
            // draws and the method returns, otherwise only the no-data view is shown.
            if (i == 1) {
                ((FragmentDashboardVorGraphBinding) getBinding()).lineChart.setVisibility(View.VISIBLE);
                if (buildChartData(i, dashboardItems).getSecond().size() > 0) {
                    ((FragmentDashboardVorGraphBinding) getBinding()).lineChart.setChartData(buildChartData(i, dashboardItems).getSecond(), this.startColorRes, this.gradientRes, ((FragmentDashboardVorGraphBinding) getBinding()).noDataView);
                    return;
                }
                ((FragmentDashboardVorGraphBinding) getBinding()).noDataView.setVisibility(View.VISIBLE);
                return;
            }
            ((FragmentDashboardVorGraphBinding) getBinding()).barChart.setVisibility(View.VISIBLE);
            if (buildChartData(i, dashboardItems).getSecond().size() > 0) {
                ((FragmentDashboardVorGraphBinding) getBinding()).barChart.setChartData(buildChartData(i, dashboardItems).getSecond(), this.startColorRes, ((FragmentDashboardVorGraphBinding) getBinding()).noDataView, false, true);
                return;
            }
            ((FragmentDashboardVorGraphBinding) getBinding()).noDataView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the no-data view without changing the charts' visibility or data.
     */
    public final void showEmptyView() {
        ((FragmentDashboardVorGraphBinding) getBinding()).noDataView.setVisibility(View.VISIBLE);
    }

    /**
     * Holder with no members besides its constructors; the public one takes an unused marker and
     * delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
