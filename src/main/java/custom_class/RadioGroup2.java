package custom_class;

import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * Makes radio buttons that sit in any layout one group: checking one unchecks the others.
 */
public class RadioGroup2 {
    private RadioButton[] radioButtons = new RadioButton[0];

    public void createRadioGroup(RadioButton[] buttons) {
        radioButtons = buttons;
        for (RadioButton button : buttons) {
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton checked, boolean isChecked) {
                    if (!isChecked) {
                        return;
                    }
                    for (RadioButton other : radioButtons) {
                        if (other != checked) {
                            other.setChecked(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * @return the checked button, or null when none is checked
     */
    public RadioButton getCheckedItem() {
        for (RadioButton button : radioButtons) {
            if (button.isChecked()) {
                return button;
            }
        }
        return null;
    }
}
