/*
 * Checks that starting LocationService in the foreground takes one location fix and records it.
 * The fix comes from the "amap.location" system property, which the test sets and always clears
 * afterwards. The test counts LocationEvents that the default EventBus delivers to this object. It
 * waits for the first event, then checks the cached position, city name and city code, and the
 * index bean's city code. Five more seconds of main-looper time must bring no second event.
 */
package com.obveren.ifsir.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.event.LocationEvent;
import com.obveren.ifsir.service.LocationService;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The foreground location service takes one fix, finds its city code and tells the screens. */
public class LocationServiceTest extends AccountHost {
    /**
     * Counts LocationEvents delivered to onLocation, starting from zero in each test instance; the
     * waits and the final check both read it.
     */
    private int located;

    @Subscribe
    public void onLocation(LocationEvent event) {
        located++;
    }

    @Test
    public void oneFixFillsTheCacheWithTheCityCode() throws Exception {
        // The fix is set in a JVM-wide system property, so the finally block clears it even when
        // an assertion fails; otherwise it would leak into later tests.
        System.setProperty("amap.location", "30.6745,104.0615");
        try {
            EventBus.getDefault().register(this);
            LocationService service = Robolectric.buildService(LocationService.class).create().get();
            // The service must have posted a foreground notification with this title as soon as it
            // was created, before any fix has arrived.
            assertEquals("标题", shadowOf(shadowOf(service).getLastForegroundNotification()).getContentTitle());
            // The event is posted asynchronously, so the test waits on the counter before reading
            // the cache, which may still be empty before then.
            TestHost.runUntil("the location event", () -> located == 1);
            LatLonBean where = CaCheUtils.getCaChe(app()).getLatlonBean();
            assertEquals("30.6745", where.getLat());
            assertEquals("104.0615", where.getLon());
            assertEquals("成都市", where.getCityName());
            assertEquals("510100", where.getCityCode());
            assertEquals("510100", CaCheUtils.getCaChe(app()).getIndexBean().getCityCode());
            // Advancing the main looper by five seconds gives any repeated update time to fire;
            // the count staying at 1 shows that only one fix was taken.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            assertEquals(1, located);
        } finally {
            System.clearProperty("amap.location");
        }
    }
}
