-- 两个标准接口: 请求(1)的 json 规则和 request 模板, 响应(2)的 json 规则
INSERT INTO t_standard_interface (iInterfaceId, sInterfaceName) VALUES (1, 'getAllManagedElements'), (2, 'getAllSubnetworkConnections');
INSERT INTO t_standard_parameter (iInterfaceId, iIoType, sXmlInfo, sXmlTemplate) VALUES (1, 1, '{
"activityName":{"type":4,"isRequire":"true","values":[{"value":"getAllManagedElements"}]},
"msgName":{"type":4,"isRequire":"true","values":[{"value":"getAllManagedElementsRequest"}]},
"msgType":{"type":4,"isRequire":"true","values":[{"value":"REQUEST"}]},
"communicationPattern":{"type":4,"values":[{"value":"SimpleResponse"},{"value":"MultipleBatchResponse"}]},
"requestedBatchSize":{"type":3},
"mdOrMlsnRef":{"type":5,"isRequire":"true"}
}
', '<soapenv:Envelope xmlns:soapenv="http://schemas.xmlsoap.org/soap/envelope/" xmlns:v1="http://www.tmforum.org/mtop/fmw/xsd/hdr/v1" xmlns:v12="http://www.tmforum.org/mtop/mri/xsd/v1" xmlns:v13="http://www.tmforum.org/mtop/fmw/xsd/nam/v1">
   <soapenv:Header>
      <v1:header>
         <v1:activityName>?</v1:activityName>
         <v1:msgName>?</v1:msgName>
         <v1:msgType>?</v1:msgType>
         <v1:senderURI>?</v1:senderURI>
         <v1:communicationPattern>?</v1:communicationPattern>
         <v1:requestedBatchSize>?</v1:requestedBatchSize>
      </v1:header>
   </soapenv:Header>
   <soapenv:Body>
      <v12:getAllManagedElementsRequest>
         <v12:mdOrMlsnRef type="kv4">
            <v13:rdn>
               <v13:type>?</v13:type>
               <v13:value>?</v13:value>
            </v13:rdn>
         </v12:mdOrMlsnRef>
      </v12:getAllManagedElementsRequest>
   </soapenv:Body>
</soapenv:Envelope>
');
INSERT INTO t_standard_parameter (iInterfaceId, iIoType, sXmlInfo, sXmlTemplate) VALUES (1, 2, '{
"activityName":{"type":4,"isRequire":"true","values":[{"value":"getAllManagedElements"}]},
"msgType":{"type":4,"values":[{"value":"RESPONSE"}]},
"meList":{"type":5,"isNotNull":"true"},
"userLabel":{"type":1,"isRequire":"true"},
"communicationState":{"type":4,"values":[{"value":"CS_AVAILABLE"},{"value":"CS_UNAVAILABLE"},{"value":"CS_PARTIALLY_AVAILABLE"}]},
"vendorExtensions.location":{"type":1,"isNotNull":"true"}
}
', NULL);
INSERT INTO t_standard_parameter (iInterfaceId, iIoType, sXmlInfo, sXmlTemplate) VALUES (2, 1, '{
"activityName":{"type":4,"isRequire":"true","values":[{"value":"getAllSubnetworkConnections"}]},
"msgName":{"type":4,"isRequire":"true","values":[{"value":"getAllSubnetworkConnectionsRequest"}]},
"msgType":{"type":4,"isRequire":"true","values":[{"value":"REQUEST"}]},
"requestedBatchSize":{"type":3},
"mlsnRef":{"type":5,"isRequire":"true"}
}
', '<soapenv:Envelope xmlns:soapenv="http://schemas.xmlsoap.org/soap/envelope/" xmlns:v1="http://www.tmforum.org/mtop/fmw/xsd/hdr/v1" xmlns:v12="http://www.tmforum.org/mtop/mri/xsd/v1" xmlns:v13="http://www.tmforum.org/mtop/fmw/xsd/nam/v1">
   <soapenv:Header>
      <v1:header>
         <v1:activityName>?</v1:activityName>
         <v1:msgName>?</v1:msgName>
         <v1:msgType>?</v1:msgType>
         <v1:senderURI>?</v1:senderURI>
         <v1:communicationPattern>?</v1:communicationPattern>
         <v1:requestedBatchSize>?</v1:requestedBatchSize>
      </v1:header>
   </soapenv:Header>
   <soapenv:Body>
      <v12:getAllSubnetworkConnectionsRequest>
         <v12:mlsnRef type="kv4">
            <v13:rdn>
               <v13:type>?</v13:type>
               <v13:value>?</v13:value>
            </v13:rdn>
         </v12:mlsnRef>
      </v12:getAllSubnetworkConnectionsRequest>
   </soapenv:Body>
</soapenv:Envelope>
');
INSERT INTO t_standard_parameter (iInterfaceId, iIoType, sXmlInfo, sXmlTemplate) VALUES (2, 2, '{
"activityName":{"type":4,"isRequire":"true","values":[{"value":"getAllSubnetworkConnections"}]},
"sncList":{"type":5,"isNotNull":"true"},
"direction":{"type":4,"values":[{"value":"CD_UNI"},{"value":"CD_BI"}]},
"sncState":{"type":4,"values":[{"value":"SNCS_NONEXISTENT"},{"value":"SNCS_PENDING"},{"value":"SNCS_ACTIVE"},{"value":"SNCS_PARTIAL"}]}
}
', NULL);
