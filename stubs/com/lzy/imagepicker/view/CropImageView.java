// Stand-in for the lzy ImagePicker library: holds only the crop-frame styles the picker settings name.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style { CIRCLE }
}
