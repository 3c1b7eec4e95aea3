package zhx.application.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.SparseArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import zhx.application.bean.selectcity.City;
import zhx.application.consts.SPConsts;
import zhx.application.util.SharedPrefUtils;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    private final DBManager db = DBManager.getInstance();

    @Before
    public void freshCityData() {
        db.clearAllCityInfo();
    }

    @Test
    public void citiesComeFromTheShippedListsUntilTheServerSendsNewOnes() {
        assertEquals("PEK", db.getCityByName("北京").getCode());
        assertNull(db.getCityByName("拉萨"));
        SparseArray<List<City>> dynamic = db.getCitiesType(true);
        assertEquals(4, dynamic.get(0).size());
        assertEquals("HKG", dynamic.get(1).get(0).getCode());

        db.saveCityInfo("{\"version\":\"7\",\"cities\":[{\"name\":\"拉萨\",\"code\":\"LXA\",\"info7\":\"China\"}]}", false);
        assertEquals("LXA", db.getCityByName("拉萨").getCode());
        assertNull(db.getCityByName("北京"));
        assertEquals("7", SharedPrefUtils.getString(SPConsts.VERSION_CITY_USERID, null));
    }

    @Test
    public void anEmptyListFromTheServerKeepsTheLocalCities() {
        db.saveCityInfo("{\"version\":\"8\",\"cities\":[]}", true);
        assertEquals(6, db.getCitiesType(true).get(0).size() + db.getCitiesType(true).get(1).size());
        assertEquals("8", SharedPrefUtils.getString(SPConsts.VERSION_DYNAMIC_CITY, null));
    }
}
