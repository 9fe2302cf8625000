/*
 * Callback that passes back one entered string, named partiesNo.
 */
package cn.priridex.vcpro.common.interfaces;

public interface DialogInputParties {
    void inputPartiesSure(String partiesNo);
}
