// Stand-in for the DCloud uni mini-program SDK (see README).
package io.dcloud.common.DHInterface;

public interface ICallBack {

    Object onCallBack(int code, Object pArgs);
}
