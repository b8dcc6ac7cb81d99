package unnamed;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

/** A web page host whose web view ignores touches in the areas the H5 names. */
public interface TouchAreaJSContainer extends InjectJSContainer {
    void setDisableTouchAreas(List<DisableTouchAreaBean> areas);
}
