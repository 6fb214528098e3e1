package com.renvanor.pfml.api.entity;

public class NengHaoResultModel {
}
