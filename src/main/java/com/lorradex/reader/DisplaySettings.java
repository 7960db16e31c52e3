/*
 * Holds a width, height and style, and its setters replace bad input. A style other than 1 or 2
 * becomes 0, and a width or height outside the open range from 0 to the display's maximum
 * dimension gets a default chosen by style.
 */
package com.lorradex.reader;

import com.lorradex.ads.AppContext;
import com.lorradex.meta.ClassInfo;
import com.lorradex.prefetch.DimensionUtils;

@ClassInfo(values = {0,1,20,601})
public class DisplaySettings {

    public int width;

    public int height;

    public int style;

    // Looks up the display index from the app context, then the maximum dimension for that index.
    // It runs again on every width or height set.
    private int getMaxSize(){
        int p  = DimensionUtils.getDisplayIndex(AppContext.getContext());
        return DimensionUtils.getMaxDimension(AppContext.getContext(), p);
    }

    public int getWidth() {
        return this.width;
    }

    public int getStyle() {
        return style;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        // The fallback reads this.style, so setStyle must be called first. For example, style 2
        // with width 0 gives 150, but style 0 with width 0 leaves the old width unchanged.
        if(width>0&&width<getMaxSize())
            this.width = width;
        else{
            // out of range: use the default for the current style
            if(this.style==1){
                this.width=90;
            }else if(this.style==2){
                this.width=150;
            }
        }
    }

    public void setStyle(int style) {
        this.style = style==1||style==2?style:0;
    }

    public void setHeight(int height) {
        // Uses the same bounds and style-based defaults as setWidth.
        if(height>0&&height<getMaxSize())
            this.height = height;
        else{
            // out of range: use the default for the current style
            if(this.style==1){
                this.height=90;
            }else if(this.style==2){
                this.height=150;
            }
        }

    }
}
