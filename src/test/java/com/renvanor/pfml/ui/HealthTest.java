/*
 * Opens each health screen, waits for its chart, and checks the latest reading's labels. It then
 * walks the week, month and year views through the buttons. The expected point counts are computed
 * from the day-offset arrays, so that they follow today's date rather than fixed numbers. Each
 * button press waits for a new LineData object before reading the chart.
 */
package com.renvanor.pfml.ui;

import android.app.Activity;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.ILineDataSet;
import com.renvanor.pfml.AppTest;
import com.renvanor.pfml.ui.activity.TiZhiChengActivity;
import com.renvanor.pfml.ui.activity.XueTangActivity;
import com.renvanor.pfml.ui.activity.XueYaActivity;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Each chart asks the stand-in for this week, this month and this year and draws one point per day (per month
 * for the year). The default account's seeded readings lie on these days before today (cloud-seed.json).
 */
public class HealthTest extends AppTest {
    /**
     * Offsets back from today, where 0 is today, of the readings each test expects. count() turns
     * them into point counts for a range.
     */
    private static final int[] PRESSURE_DAYS = {0, 1, 2, 3, 5, 9, 16, 24, 40};
    private static final int[] SUGAR_DAYS = {0, 1, 2, 3, 6, 12, 20, 45};
    private static final int[] WEIGHT_DAYS = {0, 1, 2, 4, 8, 15, 27, 50};

    @Test
    public void bloodPressureChart() throws Exception {
        loggedIn();
        XueYaActivity screen = start(XueYaActivity.class, null);
        LineData week = waitForChart(screen, null);
        // The blood-pressure week chart has three data sets. Only the first one is counted in
        // drawsEachRange.
        assertEquals(3, week.getDataSetCount());
        assertEquals("118", text(screen, R.id.tv_gaoya));
        assertEquals("78", text(screen, R.id.tv_diya));
        assertEquals("70", text(screen, R.id.tv_bpm));
        assertEquals(LocalDate.now() + " 08:00", text(screen, R.id.tv_date));
        // 118 must also be the value of the week's last point, the same as the top label.
        drawsEachRange(screen, week, PRESSURE_DAYS, 118);
    }

    @Test
    public void bloodSugarChart() throws Exception {
        loggedIn();
        XueTangActivity screen = start(XueTangActivity.class, null);
        LineData week = waitForChart(screen, null);
        assertEquals("5.3", text(screen, R.id.tv_sugur));
        drawsEachRange(screen, week, SUGAR_DAYS, 5.3f);
    }

    @Test
    public void weightChart() throws Exception {
        loggedIn();
        TiZhiChengActivity screen = start(TiZhiChengActivity.class, null);
        LineData week = waitForChart(screen, null);
        assertEquals("65.6", text(screen, R.id.tv_height));
        drawsEachRange(screen, week, WEIGHT_DAYS, 65.6f);
    }

    /** Checks the week drawn at the start, then the month and year views the buttons bring. */
    private static void drawsEachRange(Activity screen, LineData week, int[] daysAgo, float today) throws Exception {
        // monday is this week's Monday even on a Sunday, because with(DayOfWeek.MONDAY) stays
        // within the ISO week that runs Monday to Sunday.
        LocalDate now = LocalDate.now(), monday = now.with(DayOfWeek.MONDAY);
        DateTimeFormatter dots = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        assertEquals(monday.format(dots) + "-" + monday.plusDays(6).format(dots), text(screen, R.id.tv_start_end));
        ILineDataSet points = week.getDataSetByIndex(0);
        // For example, on a Wednesday, Monday is 2 days back. PRESSURE_DAYS offsets 0, 1 and 2
        // fall in the week, while 3 lands on the Sunday before, so 3 points are expected.
        assertEquals(count(daysAgo, monday, monday.plusDays(6), false), points.getEntryCount());
        // Offset 0 always lies in the current week, so the last point must be today's reading.
        assertEquals(today, points.getEntryForIndex(points.getEntryCount() - 1).getY(), 0.01f);

        click(screen, R.id.bt_yue);
        // Passing week makes the wait ignore the chart data already drawn and hold out for the
        // month's data.
        LineData month = waitForChart(screen, week);
        assertEquals(now.format(DateTimeFormatter.ofPattern("yyyy年MM月")), text(screen, R.id.tv_start_end));
        assertEquals(count(daysAgo, now.withDayOfMonth(1), now.with(TemporalAdjusters.lastDayOfMonth()), false),
                month.getDataSetByIndex(0).getEntryCount());

        click(screen, R.id.bt_year);
        LineData year = waitForChart(screen, month);
        assertEquals(now.getYear() + "年", text(screen, R.id.tv_start_end));
        assertEquals(count(daysAgo, now.withDayOfYear(1), now.with(TemporalAdjusters.lastDayOfYear()), true),
                year.getDataSetByIndex(0).getEntryCount());
        // In the year view the date label must begin with the year and a dash.
        assertTrue(text(screen, R.id.tv_date).startsWith(now.getYear() + "-"));
    }

    /** Points expected between from and to: one per day with readings, or one per month. */
    private static int count(int[] daysAgo, LocalDate from, LocalDate to, boolean byMonth) {
        Set<String> points = new HashSet<>();
        for (int d : daysAgo) {
            LocalDate day = LocalDate.now().minusDays(d);
            if (!day.isBefore(from) && !day.isAfter(to)) {
                // Keys make duplicates collapse: a whole date per day, or its yyyy-MM part per
                // month. For example, on June 10 the WEIGHT_DAYS offsets 0 to 8 stay in June, 15
                // and 27 fall in May, and 50 in April, which gives 3 month points.
                points.add(byMonth ? day.toString().substring(0, 7) : day.toString());
            }
        }
        return points.size();
    }

    /** Waits for the chart to hold data other than the given one. */
    private static LineData waitForChart(Activity screen, final LineData previous) throws Exception {
        final LineChart chart = (LineChart) screen.findViewById(R.id.new_lineChart);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The check is by identity: a new LineData object, not changed values, marks the
                // next range as drawn.
                return chart.getData() != null && chart.getData() != previous;
            }
        });
        // Read again after the wait, because the Callable only reports a boolean.
        return chart.getData();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
