/*
 * Runs each query through the real SearchRepository and SearchResultMapper against the test shop
 * server, then compares product titles in the order the mapper returns them. Each test reuses one
 * QueryOptions object and changes it between searches, so every step's filters add to or replace
 * those of the step before.
 */
package i.a.search;

import static org.junit.Assert.assertEquals;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.graphql.api.type.PagingInput;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.productcard.ProductCardEntity;
import app.search.filter.QueryOptions;
import app.cache.SearchOrderType;
import app.search.filter.SearchResultWrapper;
import com.apollographql.apollo.api.Input;

/**
 * The rules the result list rests on, through the search page's SearchRepository and SearchResultMapper against the
 * shop server: filters combine (category, shipping type and price each narrow the matches), the order sorts them,
 * and a search that matches nothing gives an empty list with a total of zero.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class SearchFilterRulesTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    /**
     * Subscribes, then waits in TestShop.waitFor until the mapped result lands in the
     * AtomicReference. Only the first page is requested (50 items from offset 0), so a match list
     * longer than 50 would be cut short.
     */
    private static SearchResultWrapper search(String keyword, QueryOptions options) {
        AtomicReference<SearchResultWrapper> result = new AtomicReference<>();
        new SearchRepository().searchProducts(keyword, options, new PagingInput(Input.optional(50), 0), false)
                .map(SearchResultMapper.INSTANCE)
                .subscribe(result::set);
        TestShop.waitFor(() -> result.get() != null);
        return result.get();
    }

    private static List<String> titles(SearchResultWrapper result) {
        List<String> titles = new ArrayList<>();
        for (ProductCardEntity card : result.getDataList()) titles.add(card.getTitle());
        return titles;
    }

    @Test
    public void filtersCombineAndEachNarrowsTheMatches() {
        QueryOptions home = new QueryOptions();
        home.setShopCategoryId(20);
        // An empty keyword with only category 20 set gives exactly these two products, towel
        // first.
        assertEquals(List.of("Cotton bath towel", "Canvas tote bag"), titles(search("", home)));

        // the towel and the bag ship only to the home: store pickup keeps none of them
        home.getShippingType().add("Family");
        SearchResultWrapper none = search("", home);
        assertEquals(List.of(), titles(none));
        // Even an empty match carries paging, and its total is 0.
        assertEquals(0, none.getPaging().getTotalLength());

        // getShippingType hands back the options' own list, so it is cleared first; without that,
        // Family and Home would both be set.
        home.getShippingType().clear();
        home.getShippingType().add("Home");
        home.setOriginalMaxPrice("500");
        // Home shipping alone would bring both items back, and the max price of "500" is what
        // drops the bag.
        assertEquals(List.of("Cotton bath towel"), titles(search("", home)));
    }

    @Test
    public void orderSortsTheKeywordMatches() {
        QueryOptions options = new QueryOptions();
        options.setOrder(SearchOrderType.PRICE_LOW_TO_HIGH);
        assertEquals(List.of("Green tea sampler", "Oolong tea leaves 150 g", "Glass tea cup set"),
                titles(search("tea", options)));
        // The options object and keyword stay the same and only the order changes, so the same
        // three matches come back reversed.
        options.setOrder(SearchOrderType.PRICE_HIGH_TO_LOW);
        assertEquals(List.of("Glass tea cup set", "Oolong tea leaves 150 g", "Green tea sampler"),
                titles(search("tea", options)));
    }
}
