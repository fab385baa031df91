/*
 * Holds the attribute block of one CMS component as Gson maps it from JSON. Two carousel variants
 * and a static banner each name a material by id and key. It also holds a list of custom link menu
 * entries, a first-view flag, and a toolbox that carries its own item list. Every field is public,
 * so callers may read it directly or through the getters, and any key missing from the JSON leaves
 * its field null.
 */
package com.torlanix.data.model.cms.attribute.navibrand.one;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Attributes {

    @SerializedName("carouselItems")
    @Expose
    public CarouselItems carouselItems;

    @SerializedName("customLinkListMenu")
    @Expose
    public List<CustomLinkListMenu> customLinkListMenu = null;

    @Expose
    @SerializedName("isFirstView")
    public Boolean isFirstView;

    @Expose
    @SerializedName("staticBanner")
    public StaticBanner staticBanner;

    @Expose
    @SerializedName("unlimitedHeightCarouselItems")
    public UnlimitedHeightCarouselItems unlimitedHeightCarouselItems;

    @SerializedName("toolbox")
    @Expose
    public ToolboxEntity toolbox;

    public CarouselItems getCarouselItems() {
        return carouselItems;
    }

    public List<CustomLinkListMenu> getCustomLinkListMenu() {
        return customLinkListMenu;
    }

    public Boolean getIsFirstView() {
        return isFirstView;
    }

    public StaticBanner getStaticBanner() {
        return staticBanner;
    }

    public ToolboxEntity getToolbox() {
        return toolbox;
    }

    public UnlimitedHeightCarouselItems getUnlimitedHeightCarouselItems() {
        return unlimitedHeightCarouselItems;
    }

    public void setCarouselItems(CarouselItems carouselItems) {
        this.carouselItems = carouselItems;
    }

    public void setCustomLinkListMenu(List<CustomLinkListMenu> customLinkListMenu) {
        this.customLinkListMenu = customLinkListMenu;
    }

    public void setIsFirstView(Boolean isFirstView) {
        this.isFirstView = isFirstView;
    }

    public void setStaticBanner(StaticBanner staticBanner) {
        this.staticBanner = staticBanner;
    }

    public void setUnlimitedHeightCarouselItems(UnlimitedHeightCarouselItems unlimitedHeightCarouselItems) {
        this.unlimitedHeightCarouselItems = unlimitedHeightCarouselItems;
    }

}
